/*
 * Builds a card-style input field. init inflates and binds the layout, then reads the baseView
 * styleable attributes to apply the label, hint, input type, text size, icons, line count,
 * colours, password masking, radius, widget type, enablement, mandatory mark, length limit and
 * extra-button text. The widget-type attribute sets isSpinner, the only state that setViewEnable
 * and setValidateLabel read later, so it is applied before enablement. After construction, screens
 * change the field through setters and observe it through streams that getters build on each
 * access.
 */
package com.evneren.kinglotto4d.common.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.util.ValidateLabel
import org.koin.core.component.KoinComponent
import app.ui.binding.CardFormBinding as CustomSpinnerEditTextV2Binding
import io.reactivex.rxjava3.core.Observable as EventStream
import app.ui.ToStringFunction
import com.evneren.kinglotto4d.R.styleable as Styleables
import com.jakewharton.rxbinding4.widget.textChanges
import app.ui.TextFormatUtil
import app.ui.LiveDataFactory as ViewThrottle
import app.ui.ViewUtils as ViewVisibility

class CustomSpinnerEditText(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs), KoinComponent {

    /**
     * Stays false unless attribute 21 resolves to SPINNER; setViewEnable and setValidateLabel read
     * it when picking card colours.
     */
    var isSpinner = false
    /**
     * Each access wraps the edit text in a new rxbinding textChanges stream, which emits the
     * current text on subscription and then each edit, mapped through ToStringFunction.
     */
    val editTextChanges get() = binding.customEditText.textChanges().map(ToStringFunction)
    /**
     * Assigned in init right after inflation and before any attribute is applied, so every member
     * below can rely on it.
     */
    lateinit var binding: CustomSpinnerEditTextV2Binding

    init {
        // The view is inflated without attaching and then added, so the layout root becomes this
        // LinearLayout's single child and the binding is made on that root.
        val view = LayoutInflater.from(context).inflate(R.layout.custom_spinner_edit_text_v2, this, false)
        addView(view)
        binding = CustomSpinnerEditTextV2Binding.bind(view)

        // Attribute values are read by their index in the styleable array
        val params = context.theme.obtainStyledAttributes(attrs, Styleables.baseView, 0, 0)
        // Attribute 2 supplies the label text, and its presence alone decides below whether
        // labelLayout is shown.
        if (params.hasValue(2)) {
            val customTextViewLabel = params.getString(2)
            binding.customMaterialTextView.text = customTextViewLabel?.let { TextFormatUtil.format(it) }
        }

        ViewVisibility.setVisible(binding.labelLayout, params.hasValue(2), false)

        if (params.hasValue(3)) {
            val hint = params.getString(3)
            // An absolute 11dp size span covers the whole hint, so the hint stays small whatever
            // text size attribute 0 sets.
            val spannableString = SpannableString(hint)
            spannableString.setSpan(
                AbsoluteSizeSpan(11, true),
                0,
                hint.orEmpty().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.customEditText.hint = spannableString
        }

        if (params.hasValue(6)) {
            binding.customEditText.inputType = params.getInt(6, 0)
        }

        // Only the style changes, such as bold or italic; the label keeps its current typeface
        // family.
        if (params.hasValue(1)) {
            binding.customMaterialTextView.setTypeface(
                binding.customMaterialTextView.typeface,
                params.getInt(1, Typeface.NORMAL)
            )
        }

        if (params.hasValue(0)) {
            // getDimension already returns pixels, hence COMPLEX_UNIT_PX; the label and the input
            // share this one size.
            binding.customMaterialTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                params.getDimension(0, 14F)
            )
            binding.customEditText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                params.getDimension(0, 14F)
            )
        }

        // setCompoundDrawablesWithIntrinsicBounds replaces all four drawables, so if attribute 11
        // is also present, its call below clears this start drawable, and a SPINNER widget type
        // later replaces both with the down arrow.
        if (params.hasValue(17)) {
            binding.customEditText.setCompoundDrawablesWithIntrinsicBounds(
                params.getDrawable(17),
                null,
                null,
                null
            )
        }

        if (params.hasValue(11)) {
            binding.customEditText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                params.getDrawable(11),
                null
            )
        }

        if (params.hasValue(4)) {
            // The value is used as a line count: lines, minLines and maxLines all get the same
            // number, so 3 fixes the field at exactly three lines.
            val maxChar = params.getInt(4, 1)
            binding.customEditText.setLines(maxChar)
            binding.customEditText.minLines = maxChar
            binding.customEditText.maxLines = maxChar
        }

        // If attribute 10 is also present, setViewEnable runs later and overwrites this text
        // colour with the enabled or disabled colour.
        if (params.hasValue(9)) {
            binding.customEditText.setTextColor(
                params.getColor(
                    9,
                    context.getColor(R.color.color_text_primary)
                )
            )
        }

        if (params.hasValue(8)) {
            binding.customMaterialCardView.setBackgroundColor(
                params.getColor(
                    8,
                    context.getColor(R.color.color_text_field_background_primary)
                )
            )
        }

        if (params.hasValue(16)) {
            // True masks the input and shows the eye icon, and a click on it switches to plain
            // text; false passes false for the icon and shows the text plain.
            val isHidden = params.getBoolean(16, false)
            ViewVisibility.setVisible(binding.endIcon, isHidden, false)
            if (isHidden) {
                binding.endIcon.setImageResource(R.drawable.ic_eye_invisible_24dp)
                binding.customEditText.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.endIcon.setOnClickListener {
                    binding.customEditText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                }
            } else {
                binding.customEditText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
        }

        if (params.hasValue(7)) {
            // The integer is used directly as the radius in pixels.
            binding.customMaterialCardView.radius = params.getInt(7, 0).toFloat()
        }

        if (params.hasValue(21)) {
            // getTypeByValue throws IllegalArgumentException for any value other than 0 to 3, so a
            // bad attribute makes construction fail.
            val widgetType = WidgetType.getTypeByValue(params.getInt(21, -1))
            val isEdittext = widgetType == WidgetType.EDIT_TEXT
            val isMobile = widgetType == WidgetType.MOBILE
            isSpinner = widgetType == WidgetType.SPINNER
            // EDIT_TEXT and MOBILE stay focusable, while SPINNER and POP_UP take neither focus nor
            // long clicks. For example, value 1 gives a non-focusable field with isSpinner true
            // and a down arrow, and value 2 gives the same without the arrow.
            binding.customEditText.isFocusable = isEdittext || isMobile
            binding.customEditText.isLongClickable = isEdittext || isMobile

            if (isSpinner) {
                binding.customEditText.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    context.getDrawable(R.drawable.ic_arrow_down_24dp),
                    null
                )
            }

            // The mobile prefix area is passed true only for MOBILE, value 3.
            ViewVisibility.setVisible(binding.mobilePrefixLayout, isMobile, false)
            if (widgetType == WidgetType.SPINNER) {
                binding.customMaterialCardView.setCardBackgroundColor(context.getColor(R.color.color_text_field_background_primary))
                binding.customMaterialCardView.strokeColor = context.getColor(R.color.color_text_field_background_primary)
            } else {
                binding.customMaterialCardView.setCardBackgroundColor(context.getColor(R.color.color_text_field_background_primary))
                binding.customMaterialCardView.strokeColor = context.getColor(R.color.color_text_field_background_primary)
            }
        }

        if (params.hasValue(10)) {
            // This runs after the widget-type block because setViewEnable reads isSpinner, and
            // after attribute 9, whose text colour it overwrites.
            setViewEnable(params.getBoolean(10, true))
        }

        if (params.hasValue(14)) {
            ViewVisibility.setVisible(
                binding.isMandatory,
                params.getBoolean(14, false), false
            )
        }

        if (params.hasValue(5)) {
            // Replaces the whole filters array with a single length cap; for example, 10 stops
            // input at ten characters.
            binding.customEditText.filters = arrayOf(InputFilter.LengthFilter(params.getInt(5, 0)))
        }

        if (params.hasValue(13)) {
            val prefix = params.getString(13)
            // The extra button's visibility follows whether the string is non-empty, and the text
            // is assigned either way.
            ViewVisibility.setVisible(binding.extraButton, !prefix.isNullOrEmpty(), false)
            binding.extraButton.text = prefix
        }

    }

    /**
     * Called from init for attribute 10 and by screens at runtime. Disabling switches the text,
     * stroke and card background to the disabled colours, and enabling restores the primary ones.
     */
    fun setViewEnable(enable: Boolean) {
        binding.customEditText.isEnabled = enable

        if (enable) {
            binding.customEditText.setTextColor(context.getColor(R.color.color_text_primary))
            if (isSpinner) {
                binding.customMaterialCardView.setCardBackgroundColor(context.getColor(R.color.color_text_field_background_primary))
                binding.customMaterialCardView.strokeColor = context.getColor(R.color.color_text_field_background_primary)
            } else {
                binding.customMaterialCardView.setCardBackgroundColor(context.getColor(R.color.color_text_field_background_primary))
                binding.customMaterialCardView.strokeColor = context.getColor(R.color.color_text_field_background_primary)
            }
        } else {
            binding.customEditText.setTextColor(context.getColor(R.color.color_text_disabled))
            binding.customMaterialCardView.strokeColor = context.getColor(R.color.color_text_field_background_disabled)
            binding.customMaterialCardView.setCardBackgroundColor(context.getColor(R.color.color_text_field_background_disabled))
        }
    }

    /**
     * Unlike attribute 2 in init, this toggles only the label text view and leaves labelLayout's
     * visibility unchanged.
     */
    fun setCustomTextViewLabel(label: String?) {
        if (label.isNullOrEmpty()) {
            binding.customMaterialTextView.visibility = View.GONE
        } else {
            binding.customMaterialTextView.text = TextFormatUtil.format(label)
            binding.customMaterialTextView.visibility = View.VISIBLE
        }
    }

    fun setOtpPrefixLabel(label: String?) {
        // A null or empty label hides the prefix view, and the text is assigned regardless.
        ViewVisibility.setVisible(binding.prefixTextView, !label.isNullOrEmpty(), false)
        binding.prefixTextView.text = label
    }

    fun setEditTextText(text: String?) {
        binding.customEditText.setText(text)
        // Moves the cursor to the end of the new text; for example, after "1234" the selection
        // sits at 4.
        binding.customEditText.text?.let { binding.customEditText.setSelection(it.length) }
    }

    /**
     * On error, shows the message in its colour and uses that colour for the stroke only while the
     * input is enabled; otherwise it keeps the disabled stroke that setViewEnable(false) sets.
     * Without an error, it hides the message and restores the primary stroke.
     */
    fun setValidateLabel(validateLabel: ValidateLabel) {
        if (validateLabel.isError) {
            binding.errorMaterialTextView.visibility = View.VISIBLE
            binding.errorMaterialTextView.text = validateLabel.label
            binding.errorMaterialTextView.setTextColor(context.getColor(validateLabel.color ?: 0))
            binding.customMaterialCardView.strokeColor = if (binding.customEditText.isEnabled) {
                context.getColor(validateLabel.color ?: 0)
            } else {
                if (isSpinner) {
                    context.getColor(R.color.color_text_field_background_disabled)
                } else {
                    context.getColor(R.color.color_text_field_background_disabled)
                }

            }
        } else {
            binding.errorMaterialTextView.visibility = View.GONE
            binding.customMaterialCardView.strokeColor = if (isSpinner) {
                context.getColor(R.color.color_text_field_background_primary)
            } else {
                context.getColor(R.color.color_text_field_background_primary)
            }
        }
    }

    fun getEditTextText(): String {
        return binding.customEditText.text.toString()
    }

    // The names the screens call these by.
    fun textChanges(): EventStream<String> = editTextChanges
    fun setValidateError(validateLabel: ValidateLabel) = setValidateLabel(validateLabel)
    fun setValidateResult(validateLabel: ValidateLabel) = setValidateLabel(validateLabel)
    /**
     * setMobileCode and setCurrency both write to the same mobile prefix text and image views.
     */
    fun setMobileCode(prefix: String?, image: String?) = setMobilePrefix(prefix, image)
    fun setCurrency(prefix: String?, image: String?) = setMobilePrefix(prefix, image)
    fun clickObservable(): EventStream<Unit> = throttleClick

    /**
     * Each getter here calls ViewThrottle.throttleClicks again on every access, passing its own
     * view and 500L.
     */
    val throttleClick: EventStream<Unit> get() = ViewThrottle.throttleClicks(binding.customEditText, 500L)
    val extraButtonThrottle: EventStream<Unit> get() = ViewThrottle.throttleClicks(binding.extraButton, 500L)
    val mobilePrefixThrottleClick: EventStream<Unit>
        get() = ViewThrottle.throttleClicks(binding.mobilePrefixLayout, 500L)

    fun setExtraButtonBackground(backgroundColor: Int) {
        binding.extraButton.backgroundTintList = ColorStateList.valueOf(backgroundColor)
    }

    fun setExtraButtonEnable(isEnable: Boolean) {
        binding.extraButton.isEnabled = isEnable
    }

    fun setExtraButtonLabel(label: String?) {
        // Runtime counterpart of attribute 13: the button is shown only for a non-empty label.
        ViewVisibility.setVisible(binding.extraButton, !label.isNullOrEmpty(), false)
        binding.extraButton.text = label
    }

    fun setMobilePrefix(prefix: String?, image: String?) {
        binding.mobilePrefixText.text = prefix
        binding.mobilePrefixImage.setImageURI(image)
    }

    fun setHint(hint: String?) {
        // Uses the same 11dp span as the hint from attribute 3, so hints set at runtime match
        // hints from XML.
        val spannableString = SpannableString(hint)
        spannableString.setSpan(
            AbsoluteSizeSpan(11, true),
            0,
            hint.orEmpty().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.customEditText.hint = spannableString
    }

    enum class WidgetType(val value: Int) {
        EDIT_TEXT(0),
        SPINNER(1),
        POP_UP(2),
        MOBILE(3);

        companion object WidgetTypeCompanion {
            /**
             * Checks the constants in declaration order and returns the first whose value matches;
             * for example, 3 gives MOBILE and 4 throws IllegalArgumentException.
             */
            fun getTypeByValue(value: Int): WidgetType {
                return values().firstOrNull { it.value == value }
                    ?: throw IllegalArgumentException("Invalid widget_type value: $value")
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

// ValidateLabel's fields under the names this view reads them by.
private val ValidateLabel.isError get() = isShowError
private val ValidateLabel.label get() = errorText
private val ValidateLabel.color get() = errorTextColor

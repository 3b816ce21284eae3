package com.evneren.kinglotto4d.module.bet.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.screens.BaseActivity
import com.evneren.kinglotto4d.R
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.KeyboardPanelBinding
import app.ui.onClick
import input.BetTwoInput
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.bet.BetTwoViewModel
import app.ui.LiveDataFactory
import app.ui.addTo
import app.ui.binding.ImageTextRowBinding

/**
 * Screen for entering bet numbers row by row, typed through the in-app keyboard panel rather than
 * the system keyboard.
 */
class BetTwoActivity : BaseActivity() {

    override val toolbarTitle: String
        get() = ""
    override val hasBackNavigation:
            Boolean
        get() = false

    private lateinit var binding: KeyboardPanelBinding
    val viewModel: BetTwoViewModel by viewModel()


    val selectedIndexSubject = LiveDataFactory.create<Int>()
    val backSubject = LiveDataFactory.create<Unit>()
    val addNumberSubject = LiveDataFactory.create<String>()
    val indexSubject = LiveDataFactory.create<Int>()
    val valueSubject = LiveDataFactory.create<String>()
    val toggleSubject = LiveDataFactory.createWith(false)

    val resetSubject = LiveDataFactory.createEvent<Unit>()

    init {
        // A further event subject is created here but not kept
        LiveDataFactory.createEvent<Unit>()
    }

    val selectionCallback = SelectionCallback()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let { extra ->
            extra.getStringExtra("STRING")?.let { addNumberSubject.onNext(it) }
        }

        val binding = KeyboardPanelBinding.inflate(layoutInflater)
        binding.toolbarLayout.label2.text = getString(R.string.bet_type)
        binding.contentLayout.removeAllViews()
        // The first row is added on a later main-thread pass, after onCreate has assigned the
        // binding that addNumberRow reads.
        Observable.just(Unit).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                addNumberRow(0)
            }, {
                it.printStackTrace()
            }).addTo(disposeBag)
        binding.absCardView.onClick(disposeBag) {
            toggleSubject.onNext(toggleSubject.value != true)
        }
        // The property is assigned only here, and initView, the view model setup and the observers
        // below all read it, so this must come before them.
        this.binding = binding
        initView(binding)
        setupViewModel(viewModel)

        bindViewModel()
        bindOutput()
        bindEvents()
        initTrigger.onNext(Unit)
        observe(viewModel.toastMessage) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Appends one row at the end of the list and labels it with index plus one, so index 0 shows
     * "1.". Clear and touch events report this index.
     */
    fun addNumberRow(index: Int) {
        val binding = binding
        val view = ImageTextRowBinding.inflate(layoutInflater)
        binding.contentLayout.addView(view.root)

        val no = (index + 1).toString()
        view.numberTextView.text = "${no}."

        view.clearImageView.onClick(disposeBag) {
            indexSubject.onNext(index)
        }

        view.inputTextView.apply {
            setRawInputType(InputType.TYPE_CLASS_TEXT)
            setTextIsSelectable(true)
            // The text stays selectable and focusable while the system keyboard stays hidden.
            showSoftInputOnFocus = false
        }

        // Input goes through the in-app keyboard instead of the system one
        view.inputTextView.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.keyboard.isVisible = true
            }
        }

        view.inputTextView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                view.inputTextView.requestFocus()
                selectedIndexSubject.onNext(index)
            }
            // Returning false leaves the touch to the view's own handling, so the cursor still
            // moves inside the field.
            false
        }

        view.inputTextView.isLongClickable = false
        // With long clicks off and an empty action menu, no copy or paste options appear over the
        // field.
        view.inputTextView.customSelectionActionModeCallback = selectionCallback

    }

    /**
     * Both arguments must be non-null or this throws. An index with no row makes the lookups
     * return null, and nothing is recoloured.
     */
    fun updateRowColor(index: Int?, color: Int?) {
        val binding = binding
        val row = binding.contentLayout.getChildAt(index!!)
        val view = row?.findViewById<MaterialTextView>(R.id.numberTextView)
        val mainView = row?.findViewById<View>(R.id.mainView)
        val colorRes = color!!
        view?.setTextColor(ContextCompat.getColor(contextHolder.context, colorRes))
        mainView?.setBackgroundColor(ContextCompat.getColor(contextHolder.context, colorRes))
    }

    // Keeps the copy/paste menu away from the number inputs
    class SelectionCallback : ActionMode.Callback {
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            // Clearing the menu while still returning true keeps selection and the cursor working
            // but shows no actions.
            menu?.clear()
            return true
        }

        override fun onActionItemClicked(mode: ActionMode?, menuItem: MenuItem?): Boolean {
            return false
        }

        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
            // No specific action required
        }
    }

    override fun onBackPressed() {
        // Back leaves the screen only when both keyboards are hidden. Otherwise the view model is
        // told to handle it, for example by hiding a keyboard.
        if (binding.keyboard.visibility == View.GONE && binding.providerKeyboard.visibility == View.GONE) {
            super.onBackPressed()
        } else {
            backSubject.onNext(Unit)
        }
    }

    private fun bindViewModel() {
        val binding = binding
        viewModel.bindInput(BetTwoInput(this, binding))
    }

    private fun bindOutput() {
        val binding = binding
        observe(viewModel.keyboardVisibility) { binding.keyboard.isVisible = it }
        observe(viewModel.providerKeyboardVisibility) { binding.providerKeyboard.isVisible = it }
        observe(viewModel.absChecked) { binding.absSwitch.isChecked = it }
        // The rows are rebuilt from scratch, so existing rows and their entered text are dropped
        // and renumbered from 1.
        observe(viewModel.rowCount) { count ->
            binding.contentLayout.removeAllViews()
            repeat(count) { addNumberRow(it) }
        }
        observe(viewModel.rowColor) { updateRowColor(it.first, it.second) }
        observe(viewModel.absVisibility) { binding.absCardView.isVisible = it }
        observe(viewModel.buyEnabled) { binding.buyButton.isEnabled = it }
        observe(viewModel.clearEnabled) { binding.clearButton.isEnabled = it }
        observe(viewModel.sidePanelVisibility) { binding.sidePanel.isVisible = it }
        observe(viewModel.orderCount) { binding.checkOrderTextView.text = it }
        observe(viewModel.checkOrderVisibility) { binding.checkOrderImageView.isVisible = it }
    }

    private fun bindEvents() {
        val binding = binding
        observe(viewModel.clearRowsEvent) { binding.contentLayout.removeAllViews() }
        observe(viewModel.betTypeTitle) { binding.toolbarLayout.label2.text = it }
        observe(viewModel.finishEvent) { finish() }
        observe(viewModel.howToBetEvent) { startActivity(Intent(this, HowToBetActivity::class.java)) }
        observe(viewModel.addRowEvent) { addNumberRow(it) }
    }


}

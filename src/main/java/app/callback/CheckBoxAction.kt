package app.callback

import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.base.CustomAppNameAndIcon
import com.evneren.kinglotto4d.module.main.ui.activity.CustomAppNameAndIconActivity
import io.reactivex.rxjava3.functions.Consumer
import main.ui.handlers.AppIconViewModel

/**
 * Kind 28 marks the previewed launcher icon in the custom app name and icon list; kind 29 loads
 * the four launcher choices and the saved one.
 */
class CheckBoxAction(val target: Any, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            // value is the tapped position; nothing happens before the adapter exists.
            28 -> (target as CustomAppNameAndIconActivity).adapterLazy.value?.updateSelectedPosition(value as Int)
            29 -> with(target as AppIconViewModel) {
                // The order matches the launcher components EventDispatcher kind 4 switches between.
                icons.onNext(
                    arrayListOf(
                        CustomAppNameAndIcon(R.string.app_name, R.drawable.tikites_logo),
                        CustomAppNameAndIcon(R.string.launcher_gmail, R.drawable.ic_launcher_gmail),
                        CustomAppNameAndIcon(R.string.launcher_camera, R.drawable.ic_launcher_camera),
                        CustomAppNameAndIcon(R.string.launcher_game, R.drawable.ic_launcher_game),
                    )
                )
                // The saved choice is an index into the list above and must be stored as an Int
                // for the cast.
                val saved = sessionManager.preferences.get(0, "APP_CUSTOM_NAME_AND_ICON") as Int
                selectedIconIndex.onNext(saved)
                // The preview starts from the saved choice until another is tapped.
                previewIconIndex.onNext(saved)
            }
        }
    }
}

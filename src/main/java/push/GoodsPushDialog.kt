package push

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dorviria.mobile.domain.data.model.goods.GoodsPushFeature

/**
 * A notice about the goods (the rating rules, a period purchase's declaration): its title and text,
 * closed with OK.
 */
class GoodsPushDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val feature = requireArguments().getParcelable<GoodsPushFeature>(KEY_FEATURE) ?: GoodsPushFeature()
        return AlertDialog.Builder(requireContext())
            .setTitle(feature.title)
            .setMessage(feature.onSaleDescription)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    object Launcher {
        fun show(activity: FragmentActivity, feature: GoodsPushFeature) {
            GoodsPushDialog().apply { arguments = bundleOf(KEY_FEATURE to feature) }
                .show(activity.supportFragmentManager, GoodsPushDialog::class.java.simpleName)
        }
    }

    private companion object {
        const val KEY_FEATURE = "goods_push_feature"
    }
}

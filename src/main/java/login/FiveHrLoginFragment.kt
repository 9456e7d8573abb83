package login

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.session.SessionManager
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.fivehours.GalveRiaActivity
import navigation.Navigator

/**
 * Shown on the 5-hour page while there is no usable delivery address. A signed-out user is asked
 * to log in (the login result returns to the host under request 1000); a signed-in user is asked
 * to fill in an address, which opens the host's address panel.
 */
class FiveHrLoginFragment : Fragment(R.layout.frag_five_hr_login) {

    companion object {
        fun newInstance(): FiveHrLoginFragment = FiveHrLoginFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val message = ViewCompat.requireViewById<TextView>(view, R.id.fiveHrLoginMessage)
        val button = ViewCompat.requireViewById<Button>(view, R.id.fiveHrLoginButton)
        if (SessionManager.isLoggedIn()) {
            message.setText(R.string.five_hr_fill_address)
            button.setText(R.string.five_hr_key_in_address)
            button.setOnClickListener {
                (activity as? GalveRiaActivity)?.addressView?.runViewAnimation()
            }
        } else {
            message.setText(R.string.five_hr_login_hint)
            button.setText(R.string.text_login)
            button.setOnClickListener {
                Navigator.MemberNavigator.instance.openLoginPage(requireContext(), null, true)
            }
        }
    }
}

/*
 * Drives a screen where a signed-in member approves another app's OAuth request, and builds the
 * Activity result that request gets back. The client id and redirect address come from the start
 * intent; without both, the model ends at once with an INVALID_REQUEST result. Otherwise the
 * screen starts in NONE. onLoginClick either fetches the client's info or posts LOGIN, and the
 * login callback in onResult leads back into fetchClientInfo. A successful fetch moves to CONFIRM,
 * from which exchangeAuthCode returns the code. Every exit path stores loginData before posting
 * EXIT, so the screen can read getLoginData when it observes EXIT.
 */
package app.feature.clientinfo

import alarm.ApiResult
import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callback.ResultCallback
import helper.LoginStateHelper
import livedata.SingleLiveEvent
import app.session.SessionManager
import com.galsaro.molog.MoLogEventHelper
import com.galsaro.molog.type.OAuthStep
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OAuthViewModel(
    private val repository: ClientInfoRepository,
    private val dataIntent: Intent
) : ResultCallback() {

    /**
     * The step the flow is in: LOGIN is posted when there is no session, CONFIRM while the client
     * is shown for approval, NONE while idle or fetching client info, and EXIT once loginData is
     * set.
     */
    enum class LoginStep {
        LOGIN,
        CONFIRM,
        NONE,
        EXIT,
    }

    /**
     * Result code and intent handed back to the caller; both are nullable, but every path here
     * sets both.
     */
    data class LoginData(
        val resultCode: Int?,
        val intent: Intent?,
    )

    /**
     * A missing extra reads as an empty string, which the init check treats as an invalid request.
     */
    private val _clientId by lazy {
        dataIntent.getStringExtra(EXTRA_LOGIN_CLIENT_ID).orEmpty()
    }
    private val _redirectUri by lazy {
        dataIntent.getStringExtra(EXTRA_LOGIN_REDIRECT_URI).orEmpty()
    }

    /**
     * Stays null until one of the exit paths decides how the screen ends.
     */
    private var loginData: LoginData? = null

    val clientId: String
        get() = _clientId

    private val _stateLive = MutableLiveData<ResultState>(ResultState.SuccessState(LoginStep.NONE))
    val stateLive: LiveData<ResultState> get() = _stateLive

    private val _loginNameLive = MutableLiveData<String>()
    val loginNameLive: LiveData<String> get() = _loginNameLive

    private val _authCodeErrorLive = MutableLiveData<String>()
    val authCodeError: LiveData<String> get() = _authCodeErrorLive

    private val _clientInfoLive = MutableLiveData<String>()
    val clientInfoLive: LiveData<String> get() = _clientInfoLive

    private val _clientInfoState = MutableLiveData<ClientInfo>()
    val clientInfoState: LiveData<ClientInfo> get() = _clientInfoState

    /**
     * One-shot error text, so a message that was already shown is not replayed to a new observer.
     */
    private val _errorLive = SingleLiveEvent<String>()
    val errorLive: LiveData<String> get() = _errorLive

    init {
        MoLogEventHelper.oauth(
            oauthStep = OAuthStep.ENTER,
            clientID = _clientId,
            redirectURL = _redirectUri
        )
        // Both values are needed for either request, so an empty one ends the flow before any UI
        // step. The result is RESULT_OK with success=false and INVALID_REQUEST in the extras, not
        // a plain cancel.
        if (_clientId.isEmpty() || _redirectUri.isEmpty()) {
            val dataIntent = Intent()
            dataIntent.putExtra(EXTRA_NAME_SUCCESS, false)
            dataIntent.putExtra(EXTRA_NAME_ERROR, ClientInfoErrorType.INVALID_REQUEST)
            loginData = LoginData(Activity.RESULT_OK, dataIntent)
            _stateLive.setValue(ResultState.ErrorState("", LoginStep.EXIT))
            MoLogEventHelper.oauth(
                oauthStep = OAuthStep.EXIT,
                error = ClientInfoErrorType.INVALID_REQUEST
            )
        }
    }

    fun getLoginData(): LoginData? {
        return loginData
    }

    /**
     * Ends with RESULT_CANCELED and an empty intent, unlike cancel, which returns RESULT_OK with
     * success=false and USER_CANCELLED in the extras.
     */
    fun onUserCancelled() {
        loginData = LoginData(resultCode = Activity.RESULT_CANCELED, intent = Intent())
        _stateLive.setValue(ResultState.SuccessState(LoginStep.EXIT))
        MoLogEventHelper.oauth(oauthStep = OAuthStep.EXIT, error = ClientInfoErrorType.USER_CANCELLED)
    }

    /**
     * An existing session skips the login step and goes straight to the client info request.
     */
    fun onLoginClick() {
        if (SessionManager.isLoggedIn()) fetchClientInfo()
        else _stateLive.setValue(ResultState.LoadingState(LoginStep.LOGIN))
    }

    /**
     * Also runs after every onResult, so a login that stored a session continues to the client
     * info here; the flow ends as cancelled only when there is still no session.
     */
    fun onLoginFailed() {
        if (SessionManager.isLoggedIn()) fetchClientInfo()
        else {
            loginData = LoginData(resultCode = Activity.RESULT_CANCELED, intent = Intent())
            _stateLive.setValue(ResultState.SuccessState(LoginStep.EXIT))
        }
    }

    fun cancel() {
        val dataIntent = Intent()
        dataIntent.putExtra(EXTRA_NAME_SUCCESS, false)
        dataIntent.putExtra(EXTRA_NAME_ERROR, ClientInfoErrorType.USER_CANCELLED)
        loginData = LoginData(Activity.RESULT_OK, dataIntent)
        _stateLive.setValue(ResultState.SuccessState(LoginStep.EXIT))
        MoLogEventHelper.oauth(oauthStep = OAuthStep.EXIT, error = ClientInfoErrorType.USER_CANCELLED)
    }

    /**
     * Ends the flow only while the current state carries NONE. That is true of the initial state
     * and also of the loading and error states fetchClientInfo posts; in LOGIN or CONFIRM nothing
     * happens.
     */
    fun cancelIfIdle() {
        if (_stateLive.value?.value == LoginStep.NONE) {
            loginData = LoginData(resultCode = Activity.RESULT_CANCELED, intent = Intent())
            _stateLive.setValue(ResultState.SuccessState(LoginStep.EXIT))
            MoLogEventHelper.oauth(oauthStep = OAuthStep.EXIT, error = ClientInfoErrorType.USER_CANCELLED)
        }
    }

    fun fetchClientInfo(): Job {
        return viewModelScope.launch {
            _stateLive.setValue(ResultState.LoadingState(LoginStep.NONE))
            val result = repository.requestClientInfo(_clientId, _redirectUri)
            if (result is ApiResult.Success) {
                val info = result.data
                _clientInfoLive.setValue(info.iconUrl)
                _loginNameLive.setValue(info.momoUserName)
                // description feeds both authCodeErrorLive and the empty-data check below; the
                // state still moves to CONFIRM even when API_DATA_EMPTY is reported.
                _authCodeErrorLive.setValue(info.description)
                _clientInfoState.setValue(info)
                _stateLive.setValue(ResultState.SuccessState(LoginStep.CONFIRM))
                if (info.description.isEmpty()) {
                    _errorLive.setValue(ClientInfoErrorType.API_DATA_EMPTY)
                }
                MoLogEventHelper.oauth(
                    oauthStep = OAuthStep.CLIENT_INFO,
                    userName = info.momoUserName,
                    displayName = info.clientName
                )
            } else if (result is ApiResult.Failure) {
                _errorLive.setValue(result.message)
                // Failures fall back to NONE, so onLoginClick can start the fetch again.
                _stateLive.setValue(ResultState.ErrorState("", LoginStep.NONE))
                MoLogEventHelper.oauth(
                    oauthStep = OAuthStep.CLIENT_INFO,
                    error = result.message
                )
            } else if (result is ApiResult.ThrowableError) {
                _errorLive.setValue(ClientInfoErrorType.API_NETWORK_ERROR)
                _stateLive.setValue(ResultState.ErrorState("", LoginStep.NONE))
                MoLogEventHelper.oauth(
                    oauthStep = OAuthStep.CLIENT_INFO,
                    error = ClientInfoErrorType.API_NETWORK_ERROR
                )
            }
        }
    }

    override fun onResult(token: String, custNo: String) {
        viewModelScope.launch {
            // Credentials are stored only when both values are non-empty; otherwise the session
            // stays as it was.
            if (token.isNotEmpty() && custNo.isNotEmpty()) {
                SessionManager.setLoggedIn(true)
                SessionManager.setToken(token)
                SessionManager.setCustNo(custNo)
                MoLogEventHelper.login(token = token, custNo = custNo)
                LoginStateHelper.update("")
            }
        }.invokeOnCompletion {
            // Runs once the coroutine finishes, whether or not anything was stored. onLoginFailed
            // then fetches client info if the session is now logged in, or exits as cancelled.
            onLoginFailed()
        }
    }

    /**
     * Requests an auth code for the confirmed client. On success it returns the code in the result
     * intent with success=true and ends the flow; on failure it stays in CONFIRM so the approval
     * can be retried.
     */
    fun exchangeAuthCode(): Job {
        return viewModelScope.launch {
            _stateLive.setValue(ResultState.LoadingState(LoginStep.CONFIRM))
            val result = repository.requestAuthCode(clientId, _redirectUri)
            if (result is ApiResult.Success) {
                val authCode = result.data
                val dataIntent = Intent()
                dataIntent.putExtra(EXTRA_NAME_SUCCESS, true)
                dataIntent.putExtra(EXTRA_NAME_AUTH_CODE, authCode)
                MoLogEventHelper.oauth(
                    oauthStep = OAuthStep.OAUTH_CODE,
                    code = authCode
                )
                loginData = LoginData(resultCode = Activity.RESULT_OK, intent = dataIntent)
                _stateLive.setValue(ResultState.SuccessState(LoginStep.EXIT))
                MoLogEventHelper.oauth(
                    oauthStep = OAuthStep.EXIT,
                    code = authCode
                )
            } else if (result is ApiResult.Failure) {
                _errorLive.setValue(result.message)
                _stateLive.setValue(ResultState.ErrorState("", LoginStep.CONFIRM))
                MoLogEventHelper.oauth(
                    oauthStep = OAuthStep.OAUTH_CODE,
                    error = result.message
                )
            } else if (result is ApiResult.ThrowableError) {
                _errorLive.setValue(ClientInfoErrorType.API_NETWORK_ERROR)
                _stateLive.setValue(ResultState.ErrorState("", LoginStep.CONFIRM))
                MoLogEventHelper.oauth(
                    oauthStep = OAuthStep.OAUTH_CODE,
                    error = ClientInfoErrorType.API_NETWORK_ERROR
                )
            }
        }
    }

    companion object {
        /** The start intent's extras: the asking app's client id and the address its code goes back to. */
        const val EXTRA_LOGIN_CLIENT_ID = "client_id"
        const val EXTRA_LOGIN_REDIRECT_URI = "redirect_uri"

        /** The result intent's extras: whether the member agreed, the auth code, or the ClientInfoErrorType. */
        const val EXTRA_NAME_SUCCESS = "success"
        const val EXTRA_NAME_AUTH_CODE = "auth_code"
        const val EXTRA_NAME_ERROR = "error"
    }

}

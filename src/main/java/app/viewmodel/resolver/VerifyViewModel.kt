/*
 * Runs an SMS verification screen by passing the typed phone number and code to the repository,
 * exposing the repository's LiveData unchanged, and adding a five-minute countdown of its own. The
 * phone must be set through onPhoneChanged before sendResult is first read or a code is submitted,
 * or an empty number is sent.
 */
package app.viewmodel.resolver

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.zallanor.viewmodel.ZallaNorViewModel

class VerifyViewModel(private val repository: ZallaNorViewModel) : ViewModel() {

    // the first access sends a code without forcing a resend
    val sendResult by lazy {
        // The number is captured only on first access, and later reads return the same LiveData
        // without sending again.
        repository.sendSmsVerify(
            phoneInput.value ?: "",
            false
        )
        repository.sendSmsResult
    }

    val verifyState = repository.verifyResult

    val errorMessage: LiveData<String> = repository.requestFailed

    val enableSend: LiveData<Boolean> = repository.smsFailed

    val toastMessage: LiveData<Boolean> = repository.loading

    private val phoneInput = MutableLiveData<String>()
    private val countdownText = MutableLiveData<Triple<Boolean, Int, Int>>() // finished, minutes, seconds

    fun getCountdownLiveData(): LiveData<Triple<Boolean, Int, Int>> = countdownText

    fun sendVerifyCode() {
        repository.sendSmsVerify(
            phoneInput.value ?: "",
            true
        )
    }

    fun submitCode(code: String) {
        repository.verifySmsCode(
            phoneInput.value ?: "",
            code
        )
    }

    fun startCountdown(): Job {
        return viewModelScope.launch {
            // Counts 300 seconds: the first value is 299 (4, 59) and the last is 0 (0, 0), then
            // after one more second it posts finished with -1, -1.
            var timeLong = 300
            launch {
                repeat(timeLong) {
                    --timeLong
                    countdownText.value = Triple(false, timeLong / 60, timeLong % 60)
                    delay(1000L)
                }
            }.join()
            countdownText.value = Triple(true, -1, -1) //count down finish
        }
    }

    fun onPhoneChanged(phone: String) {
        when {
            // Input containing * is cleared. Otherwise spaces are removed, so "12 34 56" becomes
            // "123456".
            phone.contains("*") -> {
                phoneInput.value = ""
            }
            phone.contains(" ") -> {
                var phoneNumber = ""
                phone.split(" ").forEach {
                    phoneNumber += it
                }
                phoneInput.value = phoneNumber
            }
            else -> {
                phoneInput.value = phone
            }
        }
    }
}

/*
 * Turns each AuthRepo call (login, board, class, school and city lists, and the user-login update)
 * into LiveData collected in the view model's scope. Every call returns a new LiveData; nothing is
 * cached here.
 */
package alvotia.com.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import alvotia.com.data.models.post.AddUserLogin
import alvotia.com.data.models.post.LoginParams
import alvotia.com.repo.auth.AuthRepo

@HiltViewModel
class AuthViewModel @Inject constructor(private val authRepo: AuthRepo) : ViewModel() {
    /**
     * viewModelScope's context carries this view model's Job, so clearing the view model cancels
     * any collection still running.
     */
    private val scope = viewModelScope.coroutineContext

    fun callToLoginUser(loginParams: LoginParams) =
        authRepo.callToLoginUser(loginParams).asLiveData(scope)

    fun getBoardList() = authRepo.getBoardList().asLiveData(scope)

    fun getClassList(boardId: Int) = authRepo.getClassesList(boardId).asLiveData(scope)

    fun callToGetSchoolList(pinCode: Int) = authRepo.callToGetSchoolList(pinCode).asLiveData(scope)

    fun callToGetCityList() = authRepo.callToGetCityList().asLiveData(scope)

    fun updateUserLogin(addUserLogin: AddUserLogin) = authRepo.updateUserLogin(addUserLogin).asLiveData(scope)
}

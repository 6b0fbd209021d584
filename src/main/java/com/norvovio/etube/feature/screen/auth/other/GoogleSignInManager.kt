package com.norvovio.etube.feature.screen.auth.other

import android.app.Activity
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.norvovio.etube.R
import com.norvovio.etube.core.internet.NetworkState
import com.norvovio.etube.service.FirebaseRemoteConfigService

@Composable
fun GoogleSignInManager(
    onSignInSuccess: (GoogleSignInAccount?) -> Unit,
    onSignInError: (Exception?) -> Unit
) {
    val context = LocalContext.current
    // Read once and kept for the life of this composable, so a Remote Config value that changes
    // later is not picked up here.
    val webClientId = remember { // Lấy webClientId từ Firebase Remote Config
        FirebaseRemoteConfigService.getInstance()
            .getString("googleIdClient")
    }

    // Tạo GoogleSignInClient
    val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken(webClientId) // Thiết lập yêu cầu ID Token
        .requestEmail() // Thiết lập yêu cầu email từ tài khoản Google
        .requestProfile() // Thiết lập yêu cầu thông tin hồ sơ
        .build()
    val googleSignInClient = GoogleSignIn.getClient(context, gso)

    // The launcher must be registered during composition, not inside the click handler; the
    // callback below runs when the Google sign-in screen returns.
    val signInLauncher = rememberLauncherForActivityResult( // Đăng ký contract để bắt kết quả đăng nhập
        contract = ActivityResultContracts.StartActivityForResult(), // Tạo Intent và bắt kết quả
        onResult = { result -> // Nhận kết quả từ Google Sign-In Activity
            if (result.resultCode == Activity.RESULT_OK) { // Nếu Activity trả về RESULT_OK
                val signInTask: Task<GoogleSignInAccount> =
                    GoogleSignIn.getSignedInAccountFromIntent(result.data) // Lấy task từ Intent
                try {
                    // Failures come back as ApiException, whose statusCode is logged below.
                    val account = signInTask.getResult(ApiException::class.java) // Lấy tài khoản từ task
                    onSignInSuccess(account)
                } catch (e: ApiException) { // Nếu có lỗi
                    Log.w("GoogleSignIn", "signInResult:failed code=" + e.statusCode)
                    onSignInError(e)
                }
            } else { // Nếu Activity không trả về RESULT_OK
                // Any result other than RESULT_OK, such as the user backing out, ends up here.
                Log.d("result.resultCode", "GoogleSignInManager: ${result.resultCode}")
                // A null exception means the flow ended without a result, so onSignInError must
                // accept null.
                onSignInError(null)
            }
        }
    )
    Image(
        painter = painterResource(R.drawable.img_google),
        contentDescription = "",
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .clickable { // Thiết lập sự kiện click khi nút được nhấn
                // Connectivity is checked only at click time; no sign-in screen opens while
                // offline.
                if (NetworkState.isConnected) { // Nếu có kết nối mạng
                    val intent = googleSignInClient.signInIntent // Tạo Intent đăng nhập Google
                    signInLauncher.launch(intent) // Mở Google Sign-In Activity
                } else {
                    Toast.makeText(context, R.string.NO_INTERNET_CONNECTION, Toast.LENGTH_SHORT).show()
                }
            },
        alignment = Alignment.Center
    )
}

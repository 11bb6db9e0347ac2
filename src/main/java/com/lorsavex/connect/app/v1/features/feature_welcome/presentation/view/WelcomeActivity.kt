package com.lorsavex.connect.app.v1.features.feature_welcome.presentation.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity

/**
 * Greets a new user once the starter forms are filled (DynamicFormsActivity, "dyn_start" launch)
 * and goes on to the main tabs.
 */
class WelcomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            LorsavexTheme {
                Column(
                    modifier = Modifier.fillMaxSize().padding(24.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(text = stringResource(R.string.welcome_title), fontSize = 24.sp)
                    Text(text = UserSession.currentHotel.name, modifier = Modifier.padding(top = 8.dp))
                    Button(onClick = { goToMain() }, modifier = Modifier.padding(top = 24.dp)) {
                        Text(text = stringResource(R.string.next))
                    }
                }
            }
        }
    }

    private fun goToMain() {
        startActivity(Intent(this, MainTabActivity::class.java))
        finish()
    }
}

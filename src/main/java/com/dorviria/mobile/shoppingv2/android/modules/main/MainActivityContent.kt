package com.dorviria.mobile.shoppingv2.android.modules.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorviria.mobile.shoppingv2.android.R

/**
 * MainActivity's Compose root, inside MomoTheme. For now it is a plain page with its title. The
 * decompiled content (NavHostContent -> ScaffoldContent with TitleContent, BottomBarContent,
 * BodyContent, PageContent and ModalSheetContent) stays out of the build until what it calls comes
 * in: MainNavHost, the top and bottom bar states, the snackbar, the experimental sheet, the window
 * size class and the member center list. It joins here then.
 */
@Composable
fun MainActivityContent(activity: MainActivity) {
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Text(text = stringResource(R.string.main_page_title), fontSize = 18.sp)
    }
}

/** The content as a composable lambda, for MainActivity's Java code. */
fun mainActivityContent(activity: MainActivity): @Composable () -> Unit = { MainActivityContent(activity) }

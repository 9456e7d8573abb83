package com.dorviria.mobile.shoppingv2.android.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.intent.ServerEnvironment
import app.prefs2.AppPrefs

/**
 * Debug picker for the API server. Servers are listed in three groups: UAT, QC and all the others.
 * A non-empty filter adds a quick-pick button for the first server whose name contains it.
 * Every choice applies the server, restarts the services, stores the name and then calls
 * onComplete.
 */
@Composable
fun EnvironmentPicker(filter: String? = "", onComplete: () -> Unit = {}) {
    val filterValue = filter ?: ""
    val all = remember { ServerEnvironment.values().toList() }
    val uatList = remember(all) { all.filter { it.name.contains("UAT") } }
    val qcList = remember(all) { all.filter { it.name.contains("QC") } }
    val others = remember(all) { all - uatList.toSet() - qcList.toSet() }

    Column(
        modifier = Modifier.padding(8.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text("選擇API環境")
        if (filterValue.isNotEmpty()) {
            Button(onClick = {
                // The first server whose name contains the filter; none matching does nothing.
                all.firstOrNull { it.name.contains(filterValue) }?.let {
                    onSelect(it)
                    onComplete()
                }
            }) { Text(filterValue) }
        }
        for (list in listOf(others, uatList, qcList)) {
            for (environment in list) {
                Button(onClick = {
                    onSelect(environment)
                    onComplete()
                }) { Text(environment.name) }
            }
        }
    }
}

/** Sets the current server, re-runs initServices and stores the chosen name. */
private fun onSelect(environment: ServerEnvironment) {
    ServerEnvironment.companion.applyEnvironment(environment)
    App.getInstance().initServices()
    AppPrefs.instance.lastEnv = environment.name
}

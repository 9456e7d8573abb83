package app.member.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * The list's drag helper, built once for the composition. Written in Kotlin from the decompiled
 * MemberCenterRvStateKt.java, which stays out of the build as its second copy.
 */
@Composable
fun rememberMemberCenterRvState(onMove: (Int, Int) -> Unit, onMoveDone: () -> Unit): MemberCenterRvState =
    remember { MemberCenterRvState(onMove, onMoveDone) }

/*
 * A shared semantics block that marks its node as a traversal group, so accessibility traversal
 * handles the node's children together.
 */
package com.dorviria.mobile.shoppingv2.android.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup

internal object SemanticsTrueLambda : Function1<SemanticsPropertyReceiver, Unit> {
    public final override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.isTraversalGroup = true
    }
}

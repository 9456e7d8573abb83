/*
 * Base for navigation directions that carry no arguments: it reports action id 0 and returns a new
 * empty Bundle on every call.
 */
package app.zallanor;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public abstract class NoArgsNavDirections implements NavDirections {
    @Override
    public int getActionId() {
        return 0;
    }

    @Override
    public Bundle getArguments() {
        return new Bundle();
    }
}

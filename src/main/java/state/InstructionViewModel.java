package state;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * The receipt help page's navigation arguments (InstructionFragment), read from the bundle that
 * RenreTroDestinations.InstructionAction builds: the page's url.
 */
public final class InstructionViewModel implements NavArgs {
    private final String url;

    public InstructionViewModel(String url) {
        this.url = url;
    }

    /** Called by NavArgsLazy; a bundle without "url" is refused, as the action always sets it. */
    public static InstructionViewModel fromBundle(Bundle bundle) {
        bundle.setClassLoader(InstructionViewModel.class.getClassLoader());
        if (!bundle.containsKey("url")) {
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }
        String url = bundle.getString("url");
        if (url == null) {
            throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
        }
        return new InstructionViewModel(url);
    }

    public String getUrl() {
        return url;
    }
}

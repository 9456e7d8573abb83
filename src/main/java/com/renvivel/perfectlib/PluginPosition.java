package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

/** Where a plugin's effect goes: in front of the makeup or behind it. */
@Keep
@KeepPublicClassMembers
public enum PluginPosition {
    FRONT, BACK
}

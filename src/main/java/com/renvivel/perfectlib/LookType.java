package com.renvivel.perfectlib;

/** The kind of looks a LookHandler call works on: nail looks go to its DordeNixHandler, the others stay with it. */
public enum LookType {
    MAKEUP,
    NAIL
}

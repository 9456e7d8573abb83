/*
 * Extends g1_2 with a single accessor that returns the held map as a u2_2.
 */
package cyvalia;

import b1.g1_2;
import b1.u2_2;

public interface MapHolder extends g1_2 {

   u2_2 getMap();
}

/*
 * Returns the value of j_2.k with stiffness 50, wrapped in composer.z with its own fixed number
 * and composer.P.
 */
package cyletor

import b1.k_2
import f0.c0_2
import f0.d1_2
import f0.j_2

object ScoreAreaPlaceholder : Function3<d1_2.b_2, k_2, Int, c0_2> {
    override operator fun invoke(
        placeholder: d1_2.b_2,
        composer: k_2,
        changed: Int
    ): c0_2 {
        composer.z(273722341)
        val spec = j_2.k(
            stiffness = 50.0f
        )
        composer.P()
        return spec
    }
}

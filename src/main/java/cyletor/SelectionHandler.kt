/*
 * On every call, whatever the Int, sets the score color to Palette05 and the filter color to
 * n1_2.b.h().
 */
package cyletor

import palette.Palette05
import s1.n1_2
import viewmodel.CyleTorViewModel

class SelectionHandler(
    private val viewModel: CyleTorViewModel
) : Function1<Int, Unit> {
    override fun invoke(value: Int) {
        viewModel.setScoreColor(Palette05)
        viewModel.setFilterColor(n1_2.b.h())
    }
}

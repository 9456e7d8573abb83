/*
 * Shows the envelope themes passed in through navigation arguments as a two-column grid, and
 * updates the host activity's toolbar each time it resumes. The adapter is built and filled in
 * onCreate, so it already exists when onCreateView attaches it to the list.
 */
package com.dorviria.mobile.shoppingv2.android.modules.envelope.envelopesetting.price.theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.member.eticket.DisposableFragment
import app.ui.theme.EnvelopeThemeFragmentArgs
import app.ui.theme.ThemeAdapter

import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.envelope.MyRedEnvelopeActivity

class EnvelopeThemeFragment : DisposableFragment() {

    /**
     * Despite its name, this holds the navigation arguments, which supply the theme data.
     */
    val viewModel: EnvelopeThemeFragmentArgs by navArgs()

    lateinit var recyclerView: RecyclerView
    lateinit var envelopeThemeAdapter: ThemeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onCreateView, so this lateinit adapter is set before the list reads
        // it.
        envelopeThemeAdapter = ThemeAdapter(context)
        envelopeThemeAdapter.updateThemes(viewModel.theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.envelope_frag_theme, container, false)

        recyclerView = view.findViewById(R.id.recycler_theme)
        recyclerView.apply {
            setHasFixedSize(true)
            // Lays the themes out two per row.
            layoutManager = GridLayoutManager(context, 2)
            adapter = envelopeThemeAdapter
        }
        return view
    }

    /**
     * The host must be a MyRedEnvelopeActivity, or the cast throws ClassCastException.
     */
    override fun onResume() {
        super.onResume()
        (activity as MyRedEnvelopeActivity).updateToolbarForFragment(EnvelopeThemeFragment::class.java)
    }
}

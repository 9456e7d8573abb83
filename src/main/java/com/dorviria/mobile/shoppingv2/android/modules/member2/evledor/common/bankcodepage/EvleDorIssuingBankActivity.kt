package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.common.bankcodepage

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorviria.mobile.domain.data.model.evledor.creditcard.CreditCardIssuerResult
import com.dorviria.mobile.shoppingv2.android.R

/**
 * The issuing-bank picker of the credit-card bill (CreditCardSearchFragment opens it through
 * Navigator with the issuers it loaded): one row an issuer ("issuerNo issuerName"); a tapped row
 * returns its position with result code 1017, which CreditCardFeeNavigationActivity keeps as the
 * issuing bank code that the search page applies on resume.
 */
class EvleDorIssuingBankActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.living_pay_bank_codes_page)
        setTitle(R.string.plain_page_issuing_bank)
        val issuers: List<CreditCardIssuerResult.ResultData> =
            intent.extras?.getParcelableArrayList("bundle_living_pay_issuing_bank_data") ?: emptyList()
        findViewById<RecyclerView>(R.id.recyclerBankCode).apply {
            layoutManager = LinearLayoutManager(this@EvleDorIssuingBankActivity)
            adapter = IssuerAdapter(issuers) { position ->
                setResult(1017, Intent().putExtra("intent_living_pay_select_issuing_bank_code_key", position))
                finish()
            }
        }
    }

    private class IssuerAdapter(
        private val issuers: List<CreditCardIssuerResult.ResultData>,
        private val onPick: (Int) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.living_pay_bank_code_list_item, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val issuer = issuers[position]
            holder.itemView.findViewById<TextView>(R.id.txtBankCode).text = "${issuer.issuerNo} ${issuer.issuerName}"
            holder.itemView.setOnClickListener { onPick(holder.bindingAdapterPosition) }
        }

        override fun getItemCount() = issuers.size
    }
}

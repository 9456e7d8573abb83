package com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclingUserInfoBinding
import app.recycling.CountProvider
import app.recycling.HiltBaseFragment
import app.recycling.PickupSelectionType
import app.recycling.RecyclingCallbacks
import app.recycling.RecyclingFormField
import app.recycling.RecyclingUserInfoFragmentArgs
import app.recycling.evaluation.EvaluationAdapter
import app.recycling.wrapper.CheckBoxWrapper
import app.recycling.wrapper.InfoArrowWrapper
import app.recycling.wrapper.InfoIconWrapper
import app.recycling.wrapper.IntWrapper
import app.recycling.wrapper.TextItem
import app.recycling.wrapper.TitleWrapper
import app.zallanor.viewmodel.DeviceTypeState
import app.zallanor.viewmodel.ZallaNorViewModel
import com.dorviria.mobile.domain.data.model.zallanor.ApplicantInfoParam
import com.dorviria.mobile.domain.data.model.zallanor.ApplicantInfoResult
import com.dorviria.mobile.domain.data.model.zallanor.PostAreaParam
import com.dorviria.mobile.domain.data.model.zallanor.PostAreaResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.ZallaNorActivity

/**
 * The trade-in's applicant and pick-up step (EvaluationResultFragment's "agree", RecyclingDirections): the
 * member's details and saved pick-up addresses from the applicant page data, the county and district lists of the
 * post areas, the pick-up times and the terms. The rows are RecyclingFormField's, shown by EvaluationAdapter, which
 * reports edits, picks and ticks through RecyclingCallbacks. Confirm fills the order's applicant and logistics and
 * goes on to the SMS check (SmsDirections).
 */
class RecyclingUserInfoFragment : HiltBaseFragment(), RecyclingCallbacks {

    /** The service's device type (set by the component, RecyclingUserFragmentBinder). */
    lateinit var deviceStore: DeviceTypeState

    private val args: RecyclingUserInfoFragmentArgs by navArgs()
    private val repo = ZallaNorViewModel()
    private var binding: RecyclingUserInfoBinding? = null
    private val adapter = EvaluationAdapter(this)
    private val items = mutableListOf<CountProvider>()
    private var postAreas: List<PostAreaResult.PostArea> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclingUserInfoBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.rvRecyclingUserInfo.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRecyclingUserInfo.adapter = adapter
        binding.tvConfirm.setOnClickListener { confirm() }
        repo.getLoading().observe(viewLifecycleOwner) {
            val activity = activity as? ZallaNorActivity ?: return@observe
            if (it == true) activity.showLoadingDialog() else activity.dismissLoadingDialog()
        }
        repo.getApplicantInfo().observe(viewLifecycleOwner) { showForm(it as ApplicantInfoResult.ResultData) }
        repo.getPostArea().observe(viewLifecycleOwner) {
            postAreas = (it as PostAreaResult.ResultData).postAreaList.orEmpty()
            updateArrow(RecyclingFormField.AddressCounty, postAreas.mapNotNull { area -> area.city })
            updateArrow(RecyclingFormField.AddressArea, areasOf(picked(RecyclingFormField.AddressCounty)))
        }
        repo.getRequestFailed().observe(viewLifecycleOwner) {
            if (it == true) Toast.makeText(requireContext(), R.string.recycling_retry_error_message, Toast.LENGTH_SHORT).show()
        }
        val custNo = args.orderSubmitParam.data.custNo
        repo.callApplicantInfoApi(ApplicantInfoParam(data = ApplicantInfoParam.Data(custNo)))
        repo.callPostAreaApi(PostAreaParam(data = PostAreaParam.Data(custNo)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        repo.clearDisposables()
    }

    private fun showForm(data: ApplicantInfoResult.ResultData) {
        val applicant = data.applicant ?: ApplicantInfoResult.Applicant()
        val saved = data.logisticsList.orEmpty().firstOrNull()
        items.clear()
        items += TitleWrapper(RecyclingFormField.ApplicantInfo, emptyList<Any>())
        items += InfoIconWrapper(RecyclingFormField.ApplicantName, true, applicant, applicant.name.orEmpty(), false)
        items += InfoIconWrapper(RecyclingFormField.ApplicantPhone, true, applicant, applicant.phone.orEmpty(), false)
        items += InfoIconWrapper(RecyclingFormField.ApplicantEmail, true, applicant, applicant.email.orEmpty(), false)
        items += InfoIconWrapper(RecyclingFormField.IMEI, true, applicant, args.orderSubmitParam.data.serial, false)
        items += IntWrapper(10)
        items += TitleWrapper(RecyclingFormField.ReceiverInfo, data.logisticsList.orEmpty())
        items += InfoIconWrapper(RecyclingFormField.ReceiverName, false, null, saved?.name.orEmpty(), false)
        items += InfoIconWrapper(RecyclingFormField.ReceiverPhone, false, null, saved?.phone.orEmpty(), false)
        items += InfoArrowWrapper(RecyclingFormField.AddressCounty, postAreas.mapNotNull { it.city }).also { it.value = saved?.addressCounty.orEmpty() }
        items += InfoArrowWrapper(RecyclingFormField.AddressArea, areasOf(saved?.addressCounty.orEmpty())).also { it.value = saved?.addressArea.orEmpty() }
        items += InfoIconWrapper(RecyclingFormField.Address, false, null, saved?.address.orEmpty(), false)
        items += InfoArrowWrapper(RecyclingFormField.ReceiveTime, data.receiveTime.orEmpty())
        items += IntWrapper(10)
        items += TextItem(RecyclingFormField.Note1.title, 13f)
        items += TextItem(RecyclingFormField.Note2.title, 13f)
        items += CheckBoxWrapper(RecyclingFormField.CheckBox1.title, "", false)
        items += CheckBoxWrapper(RecyclingFormField.CheckBox2.title, "", false)
        items += CheckBoxWrapper(RecyclingFormField.CheckBox3.title, data.serviceTermsURL.orEmpty(), false)
        adapter.submitList(items.toList())
    }

    private fun areasOf(county: String): List<String> = postAreas.firstOrNull { it.city == county }?.areaList.orEmpty()

    /** A picker row with new choices; its value stays only while it is one of them. */
    private fun updateArrow(field: RecyclingFormField, choices: List<String>) {
        val index = items.indexOfFirst { it is InfoArrowWrapper && it.type == field }
        if (index < 0) return
        val old = items[index] as InfoArrowWrapper
        items[index] = InfoArrowWrapper(field, choices).also { it.value = if (old.value in choices) old.value else "" }
        adapter.submitList(items.toList())
    }

    private fun input(field: RecyclingFormField): String =
        items.filterIsInstance<InfoIconWrapper>().firstOrNull { it.type == field }?.content.orEmpty().let {
            // Names and the address keep their inner spaces; phone numbers, mail and IMEI lose them.
            if (field == RecyclingFormField.ApplicantName || field == RecyclingFormField.ReceiverName ||
                field == RecyclingFormField.Address) it.trim() else it.replace(" ", "")
        }

    private fun picked(field: RecyclingFormField): String =
        items.filterIsInstance<InfoArrowWrapper>().firstOrNull { it.type == field }?.value.orEmpty()

    /** Every row filled in and every box ticked: the order takes them and the SMS check comes next. */
    private fun confirm() {
        val required = listOf(RecyclingFormField.ApplicantName, RecyclingFormField.ApplicantPhone, RecyclingFormField.ApplicantEmail,
            RecyclingFormField.ReceiverName, RecyclingFormField.ReceiverPhone, RecyclingFormField.Address)
        val missing = required.firstOrNull { input(it).isEmpty() }
            ?: listOf(RecyclingFormField.AddressCounty, RecyclingFormField.AddressArea, RecyclingFormField.ReceiveTime).firstOrNull { picked(it).isEmpty() }
        if (missing != null || items.filterIsInstance<CheckBoxWrapper>().any { !it.isChecked }) {
            Toast.makeText(requireContext(), getString(R.string.recycling_user_info_missing, (missing ?: RecyclingFormField.CheckBox3).title.trim()),
                Toast.LENGTH_SHORT).show()
            return
        }
        val param = args.orderSubmitParam
        param.data.applicant = ApplicantInfoResult.Applicant(input(RecyclingFormField.ApplicantName),
            input(RecyclingFormField.ApplicantPhone), input(RecyclingFormField.ApplicantEmail))
        param.data.serial = input(RecyclingFormField.IMEI)
        param.data.logisticsInfo.receiveTime = picked(RecyclingFormField.ReceiveTime)
        param.data.logisticsInfo.logistics?.apply {
            name = input(RecyclingFormField.ReceiverName)
            phone = input(RecyclingFormField.ReceiverPhone)
            addressCounty = picked(RecyclingFormField.AddressCounty)
            addressArea = picked(RecyclingFormField.AddressArea)
            address = input(RecyclingFormField.Address)
        }
        findNavController().navigate(SmsDirections.toRecyclingSmsFragment(param))
    }

    override fun showItems(items: List<*>) {
        adapter.submitList(this.items.toList())
    }

    /** A tick changed (ServiceTermViewHolder writes it into its row). */
    override fun showEmpty() {
    }

    /**
     * A picker row was tapped: its choices in a radio dialog; a county picked refreshes the district row. The choices
     * are the form's own row's (the holder may still show the row before a county's districts came in).
     */
    override fun onItemClick(type: PickupSelectionType, items: List<*>, position: Int) {
        val row = this.items.getOrNull(position) as? InfoArrowWrapper ?: return
        val choices = row.dataList.orEmpty()
        if (choices.isEmpty()) return
        RadioDialogFragment.Companion().newInstance(choices.indexOf(row.value), choices) { value: String, _: Int, dialog: RadioDialogFragment ->
            row.value = value
            if (type == PickupSelectionType.County) updateArrow(RecyclingFormField.AddressArea, areasOf(value))
            adapter.notifyItemChanged(position)
            dialog.dismiss()
        }.show(childFragmentManager, RadioDialogFragment::class.java.simpleName)
    }

    /** A text row changed (TextInputViewHolder's watcher and clear button); the row holds its text already. */
    override fun onError(title: String, message: String, code: Int) {
        (items.getOrNull(code) as? InfoIconWrapper)?.content = message
    }

    /** The terms link of the last box: the service terms page. */
    override fun showMessage(message: String) {
        findNavController().navigate(SmsDirections.toRecyclingUserServiceFragment(message))
    }

    override fun dismiss() {
    }
}

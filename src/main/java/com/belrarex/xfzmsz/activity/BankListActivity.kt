/*
 * Shows a searchable list of banks and, when one is tapped, asks VipViewModel to send the name, ID
 * card and product ID from the intent along with that bank's code and card type. The card list
 * from cardListAlias becomes allBanks and fills the adapter. Search text filters allBanks by name.
 * Each non-null idCardAlias result opens BankInfoDialogFragment, and confirming that dialog
 * replaces name and idCard for later taps. initView attaches the adapter and requests the list,
 * then reads the extras, which the tap listener only uses afterwards.
 */
package com.belrarex.xfzmsz.activity

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.base.BaseMvvmActivity
import com.belrarex.xfzmsz.bean.BankBean
import com.belrarex.xfzmsz.databinding.ActivityBankListBinding
import com.belrarex.xfzmsz.dialog.BankInfoDialogFragment
import com.belrarex.xfzmsz.model.VipViewModel
import kotlinx.coroutines.launch

class BankListActivity : BaseMvvmActivity<ActivityBankListBinding, VipViewModel>() {

    private var name: String? = null
    private var idCard: String? = null
    private var bindSource: String? = null
    private var combinedPayFlag: String? = null
    private var productId: String? = null
    private var gyFlag = 0
    /**
     * Full, unfiltered bank list. Every filter starts from it, and clearing the search field shows
     * it again.
     */
    private var allBanks = ArrayList<BankBean>()

    private val bankListAdapter = object : BaseQuickAdapter<BankBean, QuickViewHolder>() {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(R.layout.item_bank_layout, parent)
        }

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BankBean?) {
            item?.let {
                val logoView = holder.getView<ImageView>(R.id.ivLogo)
                // The bank's icon path is appended to a fixed base URL, so icon must be a path
                // rather than a full URL.
                Glide.with(holder.itemView.context)
                    .load("https://api.example${it.icon}")
                    .into(logoView)
                holder.setText(R.id.tvName, it.name)
                // The recommend badge shows only when marktitle is non-empty, and is hidden when
                // it is null or "".
                if (TextUtils.isEmpty(it.marktitle)){
                    holder.setGone(R.id.ivRecommend,true)
                }else{
                    holder.setGone(R.id.ivRecommend,false)
                }
            }
        }
    }

    override fun observeViewModel() {
        lifecycleScope.launch {
            // Each result of sendIdCardInfo opens a new bank info dialog; the initial null does not.
            viewModel.idCardAlias.observe(this@BankListActivity) {
                if (it != null) showBankInfoDialog()
            }
        }
        lifecycleScope.launch {
            viewModel.cardListAlias.observe(this@BankListActivity) {
                if (it != null) {
                    // Replaced wholesale on each result, so a filter applied before a reload is
                    // not reapplied to the new list.
                    allBanks = it
                    bankListAdapter.submitList(it)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.backImage.setOnClickListener {
            finish()
        }
        setupRecyclerView()
        initData()
    }

    private fun initData() {
        name = intent.getStringExtra("name")
        idCard = intent.getStringExtra("idCard")
        bindSource = intent.getStringExtra("bangka")
        combinedPayFlag = intent.getStringExtra("pay_hebing")
        productId = intent.getStringExtra("product_id")
        gyFlag = intent.getIntExtra("isGy", 0)
        bankListAdapter.setOnItemClickListener { _, _,position  ->
            val bankList = bankListAdapter.items
            // position indexes the currently shown, possibly filtered items, not allBanks. Row 0
            // after a filter is the first match.
            val selectedBank = bankList[position]
            // Handle bank selection
            val code = selectedBank.code
            val cardType = selectedBank.cardType
            // Throws NullPointerException if name, idCard or product_id was missing from the
            // intent and the dialog has not since set name and idCard.
            viewModel.sendIdCardInfo(name!!, idCard!!, code, cardType, productId!!)
        }

        mBinding.bankNameInput.setOnEditorActionListener { tv, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val search = tv.text.toString().trim()
                // An empty search, or one made before the list has loaded, leaves the list as it
                // is. The action is still consumed by returning true.
                if (!TextUtils.isEmpty(search) && allBanks.isNotEmpty()) {
                    // Filters allBanks, not what is currently shown, so a shorter or new word
                    // widens the list again.
                    val bankList = ArrayList<BankBean>()
                    allBanks.forEach {
                        // contains is case-sensitive, so "bank" does not match a bank named
                        // "Bank".
                        if (it.name.contains(search)) {
                            bankList.add(it)
                        }
                    }
                    bankListAdapter.submitList(bankList)
                }
                true
            } else {
                false
            }
        }
        mBinding.bankNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Unlike the search action, this text is not trimmed. " abc" with a leading space
                // only matches names that contain " abc".
                if (!TextUtils.isEmpty(mBinding.bankNameInput.text.toString())) {
                    val search = mBinding.bankNameInput.text.toString()
                    // While allBanks is still empty, typing leaves the list unchanged.
                    if (allBanks.isNotEmpty()) {
                        val bankList = ArrayList<BankBean>()
                        allBanks.forEach {
                            if (it.name.contains(search)) {
                                bankList.add(it)
                            }
                        }
                        bankListAdapter.submitList(bankList)
                    }
                } else {
                    // An emptied field restores the full list.
                    bankListAdapter.submitList(allBanks)
                }
            }
        })
    }

    private fun setupRecyclerView() {
        mBinding.listView.layoutManager = LinearLayoutManager(this)
        mBinding.listView.adapter = bankListAdapter

        // Runs before initData reads the extras. The result arrives later through the
        // cardListAlias observer.
        viewModel.getCardList()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun showBankInfoDialog() {
        val dialog = BankInfoDialogFragment()
        dialog.setUserInfo(name, idCard)
        // gyFlag defaults to 0 when isGy is absent, and the other two values may be null.
        dialog.setBankInfo(gyFlag, bindSource, combinedPayFlag)
        dialog.setCallback(object : BankInfoDialogFragment.Callback {
            override fun onConfirm(name: String, idCard: String) {
                // These confirmed values are the ones the next bank tap sends.
                this@BankListActivity.name = name
                this@BankListActivity.idCard = idCard
            }

            override fun onClose() {
            }
        })
        // A new dialog is created and shown for every idCardAlias result, with nothing to stop a
        // second one appearing while the first is open.
        dialog.show(supportFragmentManager, "BankInfoDialogFragment")
    }

    override fun getViewModelClass(): Class<VipViewModel> {
        return VipViewModel::class.java
    }
}

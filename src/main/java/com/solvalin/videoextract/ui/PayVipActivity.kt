/*
 * Runs the VIP purchase screen: it loads prices, shows them as a horizontal selectable list and
 * pays for the selected plan through WeChat or Alipay. Both payment paths first ask the server for
 * an order through ApiManager, keep its number in orderNo and hand the order to the payment SDK on
 * a new thread. The Alipay result comes back through mHandler on the main thread. On status "9000"
 * the handler queries the order, and on success it writes the VIP state and time into ConfigStore
 * and posts PaySuccess. prices and selectedIndex are shared between the list and the payment
 * methods, so a payment uses whichever item was selected last.
 */
package com.solvalin.videoextract.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alipay.sdk.app.PayTask
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.pl0
import com.huawei.hms.videoeditor.ui.misc.ql0
import com.huawei.hms.videoeditor.ui.misc.r40
import com.huawei.hms.videoeditor.ui.misc.LiveDataObserver
import com.huawei.hms.videoeditor.ui.misc.UiChangeObserver
import com.huawei.hms.videoeditor.ui.misc.tl0
import com.huawei.hms.videoeditor.ui.misc.ToastUtils
import com.solvalin.videoextract.adapter.VipAdapter
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.base.BaseApplication
import com.solvalin.videoextract.bean.LoginBean
import com.solvalin.videoextract.bean.OrderAliBean
import com.solvalin.videoextract.bean.OrderInfoBean
import com.solvalin.videoextract.bean.PayRulsetBean
import com.solvalin.videoextract.bean.Price
import com.solvalin.videoextract.bean.VipBean
import com.solvalin.videoextract.bean.pay.PayResult
import com.solvalin.videoextract.databinding.ActivityPayVipBinding
import com.solvalin.videoextract.net.ApiManager
import com.solvalin.videoextract.net.ApiObserver
import com.solvalin.videoextract.net.ApiResponse
import com.solvalin.videoextract.tools.LiveDataBus
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI

class PayVipActivity : BaseActivityKt<ActivityPayVipBinding>() {

    @JvmField
    var userId: String? = null
    /**
     * Latest WeChat order. It is set in the order callback on the main thread and read by the
     * thread that builds the PayReq.
     */
    @JvmField
    var orderInfo: OrderInfoBean? = null
    /**
     * onResume re-queries the membership only while this is true and the stored login state is not
     * UserNotLogin.
     */
    var needRefresh = false
    /**
     * The what value that tags the Alipay result message, so handleMessage can tell it apart.
     */
    val SDK_PAY_FLAG: Int = 1

    var adapter: VipAdapter? = null
    /**
     * Starts empty and becomes the price list in ascending sortNumber order once loaded;
     * selectPrice writes each item's select flag in place.
     */
    var prices: List<Price> = ArrayList()
    /**
     * Position in prices of the chosen plan. Both payment methods index prices with it, so it must
     * lie inside the loaded list when paying.
     */
    var selectedIndex: Int? = 0
    /**
     * startPay chooses WeChat only when this is exactly true; false or null goes to Alipay.
     */
    @JvmField
    var payEnabled: Boolean? = true

    /** Set when paying had to wait for a sign-in; the payment goes on once it succeeds. */
    @JvmField
    var payAfterLogin = false

    /**
     * Order string from the server, passed to payV2 unchanged.
     */
    var aliOrderInfo: String = ""
    /**
     * Number of the last order created by either payment method; queryOrder uses it after Alipay
     * returns.
     */
    @JvmField
    var orderNo: String = ""

    /**
     * Handler() binds to the looper of the thread that creates the activity, the main thread.
     * Results posted from the payment thread are therefore handled there and may touch views.
     */
    @SuppressLint("HandlerLeak")
    val mHandler : Handler = object : Handler() {

        override fun handleMessage(msg: Message) {

            when (msg.what) {

                SDK_PAY_FLAG -> {
                    // payV2 returned a Map<String, String>, which is wrapped here to read its
                    // status field.
                    val payResult = PayResult(msg.obj as Map<String?, String?>)

                    payResult.result

                    val resultStatus = payResult.resultStatus

                    // Only this status string leads to an order query; any other status is dropped
                    // without a message.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Asks the server about the order just paid, using the orderNo stored when
                        // the Alipay order was created.
                        ApiManager.queryOrder(this@PayVipActivity, userId.toString(), orderNo.toString()).observe(this@PayVipActivity, object :
                            ApiObserver<PayRulsetBean>() {
                            override fun onFailure(status: Int, errorMsg: String?) {
                                // A failed query shows a dialog with the error text and an r40
                                // button listener built with this activity and 1.
                                AlertDialog.Builder(this@PayVipActivity)
                                    .setTitle("提示：")
                                    .setMessage("支付失败！请联系工作人员！\n$errorMsg")
                                    .setPositiveButton("确定", r40(this@PayVipActivity, 1))
                                    .show()
                            }

                            override fun onSuccess(response: ApiResponse<PayRulsetBean>?) {
                                // Same writes as PaySuccessObserver: the bean under dingD, v_t
                                // posted on PaySuccess, UserIsVip as login state and v_t under
                                // TAG_VIP_TIME. The button listener here gets 1 instead of 0.
                                ConfigStore.put(response!!.data, "dingD")
                                LiveDataBus.getStickyLiveData<String>("PaySuccess").postStickyValue(response.data!!.v_t.toString())
                                ConfigStore.put("UserIsVip", "LoginSatus")
                                ConfigStore.put(response.data!!.v_t.toString(), "TAG_VIP_TIME")
                                AlertDialog.Builder(this@PayVipActivity)
                                    .setTitle("提示：")
                                    .setMessage("支付成功！")
                                    .setPositiveButton("确定", tl0(this@PayVipActivity, 1))
                                    .show()
                            }
                        })
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        //已登录时重新查询会员状态
        if(needRefresh && ConfigStore.getString("LoginSatus", "UserNotLogin") != "UserNotLogin") {
            // With no stored parcelable, ?. yields null and toString() turns it into the text
            // "null".
            val memberId = ConfigStore.getParcelable()?.memberId.toString()
            val call = ApiManager.getVipMember(memberId)
            call.observe(this, object : ApiObserver<VipBean>() {
                override fun onFailure(status: Int, errorMsg: String?) {
                }

                override fun onSuccess(response: ApiResponse<VipBean>?) {
                    // A VIP answer stores the end time, marks UserIsVip and posts PaySuccess. Any
                    // other answer sets the stored state to UserIsLogin, so a user who was VIP
                    // drops back to plain signed-in.
                    if(response!!.data!!.isVIP) {
                        ConfigStore.put(response.data!!.v_t.toString(), "TAG_VIP_TIME")
                        ConfigStore.put("UserIsVip", "LoginSatus")
                        LiveDataBus.getStickyLiveData<String>("PaySuccess").postStickyValue(response.data?.v_t.toString())
                    } else {
                        ConfigStore.put("UserIsLogin", "LoginSatus")
                    }
                }
            })
        }
    }

    override fun initEvents() {
        binding.viewClose.setOnClickListener(pl0(this, DEFAULT_INDEX))
        binding.viewWx.setOnClickListener(ql0(this, DEFAULT_INDEX))
        binding.viewAl.setOnClickListener(pl0(this, 1))
        binding.viewSure.setOnClickListener(ql0(this, 1))
        binding.tvZfxy.setOnClickListener(pl0(this, 2))
    }

    override fun initViews() {
        // Prices load asynchronously. The callback uses adapter, which initData creates, so the
        // adapter must be non-null by the time the response arrives.
        ApiManager.getPrice().observe(this, object : ApiObserver<MutableList<Price>>() {
            override fun onFailure(status: Int, message: String?) {
            }

            override fun onSuccess(response: ApiResponse<MutableList<Price>>?) {
                // Sorted ascending by sortNumber: sortNumbers 3, 1, 2 come out as 1, 2, 3. The
                // first item is then marked as selected.
                prices = response!!.data!!.sortedBy { it.sortNumber }
                adapter!!.submitList(prices)
                selectPrice(DEFAULT_INDEX)
                adapter!!.notifyDataSetChanged()
            }
        })

        LiveDataBus.getStickyLiveData<String>("BaseResp_Success").observe(this, LiveDataObserver(DEFAULT_INDEX, this))
        LiveDataBus.getStickyLiveData<String>("LoginSuccess").observe(this, UiChangeObserver(DEFAULT_INDEX, this))

    }

    override fun initData() {
        //1.1 设置vip信息
        if(ConfigStore.getString("LoginSatus", "UserNotLogin").equals("UserIsVip", false)) {
            binding.tvSt.text = "已开通"
        } else {
            binding.tvSt.text = "未开通"
        }
        //4.1.沉浸式状态栏
        val decorView = window.decorView
        // Lays content out behind the status bar with stable insets; the bar is then made
        // transparent so the page background shows through.
        val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decorView.systemUiVisibility = option
        window.statusBarColor = Color.TRANSPARENT

        //4.2 价格列表横向排列
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        binding.viewRecyclerView.layoutManager = linearLayoutManager

        //4.3.调整recycleView的策参数
        (binding.viewRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        adapter = VipAdapter(this@PayVipActivity)
        // prices is still empty here; the loaded list is submitted when getPrice answers.
        adapter?.submitList(prices)


        //1.3.设置点击事件，选中被点击的价格挂件
        adapter!!.setOnItemClickListener { adapter, view, position ->

            selectedIndex = position
            // position is stored first so a later payment uses the same item the list shows as
            // selected.
            selectPrice(position)
        }
        binding.viewRecyclerView.adapter = adapter
    }

    /**
     * Marks exactly the item at index as selected and clears the rest: three prices and index 1
     * give false, true, false. An index outside the list clears them all.
     */
    private fun selectPrice(index: Int) {
        for (price in prices.withIndex()) {
            prices[price.index].select = index == price.index
        }
        adapter!!.notifyDataSetChanged()
    }

    /** Pays with the picked method: WeChat while payEnabled is true, else Alipay. */
    fun startPay() {
        if (payEnabled == true) payWithWechat() else payWithAlipay()
    }

    /** Shows the membership state stored for the signed-in user. */
    fun refreshVipInfo() {
        if (ConfigStore.getString("LoginSatus", "UserNotLogin").equals("UserIsVip", false)) {
            binding.tvSt.text = "已开通"
        } else {
            binding.tvSt.text = "未开通"
        }
    }

    /**支付宝支付*/


    fun payWithAlipay() {

        // Reads the product id of the selected plan, which needs a loaded list containing that
        // position.
        val product_id = prices[selectedIndex!!].id.toString()
        val call: LiveData<ApiResponse<OrderAliBean>> =
            ApiManager.aLiPay(this, userId.toString(), product_id)
        call.observe(this, object : ApiObserver<OrderAliBean>() {
            // Order creation failures are ignored without any message.
            override fun onFailure(status: Int, message: String?) {
            }

            override fun onSuccess(response: ApiResponse<OrderAliBean>?) {
                //返回支付信息, 给支付宝按照该支付信息来正式支付
                aliOrderInfo = response!!.data!!.order_info
                orderNo = response.data!!.order_no
                // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result
                // map is posted back to mHandler with what set to SDK_PAY_FLAG.
                val runnable = Runnable {
                    //构造PayTask 对象
                    val alipay = PayTask(this@PayVipActivity)
                    //调用支付接口，获取支付结果
                    val result: Map<String, String> = alipay.payV2(aliOrderInfo, true)


                    val msg = Message()
                    msg.what = SDK_PAY_FLAG
                    msg.obj = result
                    mHandler.sendMessage(msg)
                }
                val payThread = Thread(runnable)
                payThread.start()
            }
        })
    }


    /**微信支付*/

    fun payWithWechat() {

        // The WeChat API object comes from the application; both getInstance() and wxApi must be
        // non-null.
        val mIWXAPI: IWXAPI = BaseApplication.instanceProvider.getInstance()!!.wxApi!!

        // Without the WeChat app no order is created: a long centered toast is shown and the
        // method returns.
        if (!mIWXAPI.isWXAppInstalled) {
            val mes = "您还未安装微信客户端！"
            val toast = ToastUtils.toast
            if (toast == null) {
                ToastUtils.toast = Toast.makeText(this, mes, Toast.LENGTH_LONG)
            } else {
                toast.setText(mes)
            }
            ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
            ToastUtils.toast!!.show()
            return
        }
        // Same product lookup as the Alipay path.
        val product_id = prices[selectedIndex!!].id.toString()

        val call: LiveData<ApiResponse<OrderInfoBean>> =
            ApiManager.weChatPay(this, userId.toString(), product_id)
        call.observe(this, object : ApiObserver<OrderInfoBean>() {
            override fun onFailure(status: Int, message: String?) {
                // A failed order request shows a long centered toast through the shared ToastUtils
                // toast.
                this@PayVipActivity?.apply {
                    val mes = "支付失败！"
                    val toast = ToastUtils.toast
                    if (toast == null) {
                        ToastUtils.toast = Toast.makeText(this@PayVipActivity, mes, Toast.LENGTH_LONG)
                    } else {
                        toast.setText(mes)
                    }
                    ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
                    ToastUtils.toast!!.show()
                }
            }

            override fun onSuccess(response: ApiResponse<OrderInfoBean>?) {
                // orderInfo and orderNo are set before the thread starts, and the order number is
                // also stored under wechat_pay_no. Thread.start makes these writes visible to the
                // new thread.
                this@PayVipActivity.let {
                    it.orderInfo = response!!.data
                    it.orderNo = response.data!!.order_no!!
                    ConfigStore.put(response.data!!.order_no, "wechat_pay_no")
                }
                val runnable = Runnable {
                    //构造PayReq 对象
                    val req = PayReq()

                    // Copies the fields of the server order into the request unchanged; orderInfo
                    // and its order_info must be non-null.
                    req.appId = orderInfo!!.order_info!!.appid
                    req.partnerId = orderInfo!!.order_info!!.partnerid
                    req.prepayId = orderInfo!!.order_info!!.prepayid
                    req.packageValue = orderInfo!!.order_info!!.packageX
                    req.nonceStr = orderInfo!!.order_info!!.noncestr
                    req.timeStamp = orderInfo!!.order_info!!.timestamp
                    req.sign = orderInfo!!.order_info!!.sign

                    // sendReq hands the request to the WeChat app; the payment outcome is not
                    // handled in this method.
                    mIWXAPI.sendReq(req)
                }
                val payThread = Thread(runnable)
                payThread.start()
            }
        })
    }

    companion object {
        /**
         * First list position: it is selected after prices load and passed as the index to several
         * listeners and observers.
         */
        const val DEFAULT_INDEX: Int = 0
    }
}

/*
 * Lists server nodes in a RecyclerView. initData registers with EventBus, builds a NodeInfoAdapter
 * over the nodes list and adds a custom divider; initView wires the back arrow and item clicks.
 * Tapping an item posts NodePageFinishEvent, then a NodeSelectEvent with that node's id, ip and
 * port, before finishing. The screen also subscribes to sticky NodeListEvent on the main thread
 * and unregisters in onDestroy.
 */
package com.cyrator.vpn.ui.activity

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import f.i.a.adapter.NodeInfoAdapter
import app.event.NodeListEvent
import app.event.NodePageFinishEvent
import app.event.NodeSelectEvent
import com.luckyapp.vpn.R
import com.cyrator.vpn.base.BaseActivityVM
import com.valtavo.sdk.net.bean.NodeInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MoreNodeActivity  : BaseActivityVM() {

    /**
     * Handed to the adapter in initData; item clicks read this list by adapter position.
     */
    private val nodes = ArrayList<NodeInfo>()

    private var adapter: NodeInfoAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_more_server

    override fun initView() {

        super.initView()
        val iv_back = findViewById<ImageView>(R.id.iv_back)
        iv_back.setOnClickListener {
            this@MoreNodeActivity.finish()
        }
        // adapter is non-null here only because BaseActivityVM.onCreate runs initData before
        // initView; with the order reversed, the safe call would skip and clicks would never be
        // wired.
        adapter?.setOnItemClickListener { _, _, position ->
            EventBus.getDefault().post(NodePageFinishEvent())
            val item = nodes[position]
            // Posted after NodePageFinishEvent from the same thread, so subscribers get the finish
            // signal first.
            EventBus.getDefault().post(
                NodeSelectEvent(
                    item.id.toInt(),
                    item.ip,
                    item.port))
            finish()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }

    override fun initData() {
        super.initData()
        // Guards against a second registration, which EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }

        adapter = NodeInfoAdapter(R.layout.item_more_server, nodes)
        // The same RecyclerView is looked up three times; each lookup must use the rv_more_server
        // id from activity_more_server.
        this.findViewById<RecyclerView>(R.id.rv_more_server).layoutManager = LinearLayoutManager(applicationContext)
        this.findViewById<RecyclerView>(R.id.rv_more_server).adapter = adapter

        val decoration = DividerItemDecoration(applicationContext, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(applicationContext, R.drawable.divider_item_decoration_shape)
        if (drawable != null) {
            decoration.setDrawable(drawable)
        }
        this.findViewById<RecyclerView>(R.id.rv_more_server).addItemDecoration(decoration)
    }

    /**
     * Because it is sticky, the last posted NodeListEvent is delivered right after register in
     * initData, even if it was posted before this screen opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onNodeListEvent(node: NodeListEvent) {
        val find = this.findViewById<TextView>(R.id.tv_title)
        val describe = node.describe()

        throw NullPointerException()
    }


}

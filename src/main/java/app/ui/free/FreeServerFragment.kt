/*
 * Shows free CountryNode entries in a RecyclerView and keeps one row checked. Tapping an unchecked
 * country moves the check there, then posts a NodeSelectEvent over EventBus for a random child
 * server of that country. updateNodes replaces the shown list and works out selectedIndex again
 * from the check flags of the new entries.
 */
package app.ui.free

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import f.i.a.adapter.CountryNodeAdapter
import f.i.a.base.BaseFragment
import app.event.NodeSelectEvent

import com.luckyapp.vpn.R
import com.valtavo.sdk.net.CountryNode

import org.greenrobot.eventbus.EventBus

class FreeServerFragment : BaseFragment() {

    /**
     * Row that holds the check right now; the click handler clears this row's flag, so it must
     * index a row in the current data.
     */
    private var selectedIndex = 0
    private val nodes = arrayListOf<CountryNode>()
    /**
     * The adapter wraps the same nodes list that updateNodes clears and refills.
     */
    private var adapter = CountryNodeAdapter(R.layout.item_free_server, nodes)

    override fun getLayoutSource(): Any = R.layout.fragment_free

    override fun initViews() {
        super.initViews()
        requireView().findViewById<RecyclerView>(R.id.rv_free).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_free).adapter = adapter
    }

    override fun initData() {
        super.initData()
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            // Tapping the row that is already checked does nothing, so the same selection is never
            // posted again.
            if (!item.check) {
                item.check = true
                adapter.data[selectedIndex].check = false
                adapter.notifyItemChanged(selectedIndex)
                adapter.notifyItemChanged(position)
                selectedIndex = position
                // Pick a random server of the chosen country
                val index = item.child.indices.random()
                val node = item.child[index]
                EventBus.getDefault().post(
                    NodeSelectEvent(
                        node.id.toInt(),
                        node.ip,
                        node.port
                    )
                )
            }
        }
    }


    fun updateNodes(nodeList: List<CountryNode>) {
        nodes.clear()
        nodes.addAll(nodeList)
        adapter.setNewData(nodes)
        // If several nodes are checked the last one wins; if none is, selectedIndex goes back to
        // the first.
        selectedIndex = 0
        nodeList.forEachIndexed { index, countryNode ->
            if (countryNode.check) {
                selectedIndex = index
            }
        }
    }

}

/*
 * Splits CountryNode entries by type into two LiveData lists, and exposes the free one to
 * observers through getFreeNodes.
 */
package app.premium

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valtavo.sdk.net.CountryNode

class NodeListViewModel : ViewModel() {
    private val freeNodes = MutableLiveData<List<CountryNode>>()
    private val premiumNodes = MutableLiveData<List<CountryNode>>()

    /**
     * A null list leaves both LiveData values as they were, while an empty list sets both to empty
     * lists.
     */
    fun splitNodes(nodes: List<CountryNode>?) {
        if (nodes != null) {
            val nodesFree = mutableListOf<CountryNode>()
            val nodesPremium = mutableListOf<CountryNode>()
            for (item in nodes) {
                // Only type 1 counts as free, so any other type value goes to premium.
                if (item.type == 1) {
                    nodesFree.add(item)
                } else {
                    nodesPremium.add(item)
                }
            }
            freeNodes.value = nodesFree
            premiumNodes.value = nodesPremium
        }
    }

    fun getFreeNodes(): LiveData<List<CountryNode>> {
        return freeNodes
    }
}

/*
 * Narrows the owning LanguageAdapter's items to those whose query contains the typed text, with
 * both sides lowercased under the default locale. performFiltering builds the result list, and
 * publishResults copies it into the owner's filteredItems before redrawing. An empty or null
 * constraint returns the owner's full item list.
 */
package adapter

import android.widget.Filter
import app.profile.QueryState
import java.util.Locale

class ListFilter(val owner: LanguageAdapter) : Filter() {

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val results = FilterResults()
        val filteredItems = java.util.ArrayList<QueryState>()
        if (constraint != null && constraint.toString().isNotEmpty()) {
            var index = 0
            var count = owner.items.size
            while (index < count) {
                // An item that is not a QueryState throws on the cast. It is printed and skipped,
                // so one bad entry does not end the scan.
                try {
                    val item = owner.items[index] as QueryState
                    val name = item.query.lowercase(Locale.getDefault())
                    val keyword = constraint.toString().lowercase(Locale.getDefault())
                    // For the constraint "EN", a query of "English" matches because both are
                    // lowercased to "en" and "english".
                    if (name.contains(keyword)) {
                        filteredItems.add(item)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                index++
            }
            results.values = filteredItems
            results.count = filteredItems.size
        } else {
            results.values = owner.items
            results.count = owner.items.size
        }
        return results
    }

    @Suppress("UNCHECKED_CAST")
    override fun publishResults(
        prefix: CharSequence,
        results: FilterResults
    ) {

        owner.filteredItems.clear()

        owner.filteredItems.addAll(results.values as ArrayList<QueryState>)
        owner.notifyDataSetChanged()
    }
}

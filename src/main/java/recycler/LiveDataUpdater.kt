/*
 * Posts a PagingModel of page and total to LiveData from any thread.
 */
package recycler

import androidx.lifecycle.MutableLiveData

object LiveDataUpdater {
    @JvmStatic
    fun update(data: MutableLiveData<PagingModel>,page:Int,total:Int) {
        data.postValue(PagingModel(page,total))
    }
}

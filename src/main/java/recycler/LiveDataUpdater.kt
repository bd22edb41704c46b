package recycler

import androidx.lifecycle.MutableLiveData

object LiveDataUpdater {
    @JvmStatic
    fun update(data: MutableLiveData<PagingModel>,page:Int,isRefresh:Boolean) {
        data.postValue(PagingModel(page,isRefresh))
    }
}

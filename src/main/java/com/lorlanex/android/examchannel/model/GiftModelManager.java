/*
 * Process-wide singleton holding the current gift choice in one LiveData, so screens can observe
 * it or read it once. Each setGift call notifies active observers of the returned LiveData.
 */
package com.lorlanex.android.examchannel.model;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class GiftModelManager {

    private static GiftModelManager instance;

    private GiftModelManager(){

    }

    public static GiftModelManager getInstance(){
        if (instance == null){
            synchronized (GiftModelManager.class){
                if (instance == null){
                    instance = new GiftModelManager();
                }
            }
        }

        return instance;
    }

    private final MutableLiveData<GiftModel> liveData = new MutableLiveData<>();

    public void setGift(GiftModel model){
        // setValue must run on the main thread; LiveData throws otherwise.
        liveData.setValue(model);
    }

    public LiveData<GiftModel> getGiftLiveData(){
        return liveData;
    }

    @Nullable
    public GiftModel getGift(){
        return liveData.getValue();
    }
}

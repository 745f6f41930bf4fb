/*
 * Builds fixed column lists and single column models for the audio and video screens without any
 * network request. getNewsCloumnList and getListenColumnList each publish a freshly built list
 * through the shared mEvent, so an observer of mEvent receives whichever list was requested last.
 * The three get...ColumnModel methods instead return one new model directly to the caller.
 */
package com.fenvinia.news.viewmodel;

import android.app.Application;

import com.apkfuns.logutils.LogUtils;
import com.fenvinia.common.base.BaseViewModel;
import com.fenvinia.common.event.SingleLiveEvent;
import com.fenvinia.common.util.Utils;
import com.fenvinia.news.model.NewsColumnModel;

import java.util.ArrayList;
import java.util.List;

public class AudioVideoViewModel extends BaseViewModel {
	
	private final String TAG = Utils.getClassName(this);
	
	/**
	 * Both list builders publish here, so an observer can tell the lists apart only by their
	 * contents, such as their size of three or two entries.
	 */
	public SingleLiveEvent<List<NewsColumnModel>> mEvent = new SingleLiveEvent<>();

	public AudioVideoViewModel(Application application) {
		super(application);
		LogUtils.i(TAG, "ViewModel init------>");
	}

    public void getNewsCloumnList() {
		List<NewsColumnModel> itemTitles = new ArrayList<>();
		NewsColumnModel videoModel = new NewsColumnModel();
		videoModel.setId("ce9d6364012b42919b69521327e92036");
		videoModel.setTitle("视频");
		itemTitles.add(videoModel);
		NewsColumnModel liveModel = new NewsColumnModel();
		liveModel.setId("new_live_articles");
		liveModel.setTitle("直播");
		itemTitles.add(liveModel);
		NewsColumnModel listen = new NewsColumnModel();
		listen.setId("82dfc224e32c4c62aff3a6e90ff70e4b");
		listen.setTitle("悦听");
		itemTitles.add(listen);
		mEvent.setValue(itemTitles);
    }
	
	/**
	 * Its two entries carry ids "2" and "1", the same id and title pairs that getNewColumnModel
	 * and getCollectionColumnModel return one at a time.
	 */
	public void getListenColumnList() {
		List<NewsColumnModel> itemTitles = new ArrayList<>();
		NewsColumnModel latestModel = new NewsColumnModel();
		latestModel.setId("2");
		latestModel.setTitle("最新");
		itemTitles.add(latestModel);
		
		NewsColumnModel collectionModel = new NewsColumnModel();
		collectionModel.setId("1");
		collectionModel.setTitle("合辑");
		itemTitles.add(collectionModel);
		mEvent.setValue(itemTitles);
	}
	
	public NewsColumnModel getNewColumnModel() {
		NewsColumnModel model = new NewsColumnModel();
		model.setId("2");
		model.setTitle("最新");
		return model;
	}
	
	public NewsColumnModel getCollectionColumnModel() {
		NewsColumnModel model = new NewsColumnModel();
		model.setId("1");
		model.setTitle("合辑");
		return model;
	}
	
	/**
	 * Id "3" appears in neither published list.
	 */
	public NewsColumnModel getAudioColumnModel() {
		NewsColumnModel model = new NewsColumnModel();
		model.setId("3");
		model.setTitle("悦听合并");
		return model;
	}
}

/*
 * Converts network entities for posts, recommended subjects and hot activities into the
 * FriendModel and FriendPageModel objects the UI uses, through one shared instance. For posts, the
 * text is HTML-escaped into contentHtml, and each subject display name found there is wrapped in a
 * link whose href is the subject uuid. Both getDynamics overloads repeat the same per-item
 * mapping, so a change to one must be copied to the other to keep single posts and pages
 * consistent.
 */
package com.fenvinia.news.utils;

import android.text.TextUtils;

import com.fenvinia.news.model.FriendModel;
import com.fenvinia.news.model.FriendPageModel;
import com.fenvinia.news.network.entity.ActivityEntity;
import com.fenvinia.news.network.entity.DynamicsData;
import com.fenvinia.news.network.entity.RecommendSubjectData;

import java.util.ArrayList;
import java.util.List;

public class DynamicsModelFactory {

    /**
     * Holds no state, so the single eager instance can be shared by all callers.
     */
    private static final DynamicsModelFactory ITEM = new DynamicsModelFactory();

    public static DynamicsModelFactory getDynamicsModelFactory() {
        return ITEM;
    }

    /**
     * item must be non-null.
     */
    public FriendModel getDynamics(DynamicsData.DynamicsItem item) {

        FriendModel model = new FriendModel(1);
        model.setUuid(item.getUuid());
        model.setAuthorId(item.getAuthorId());
        model.setNickname(item.getNickname());
        model.setUsername(item.getUsername());
        model.setPublishTime(item.getPublishTime());
        model.setContent(item.getContent());
        // Escaping first means markup in user text shows as plain characters; only the links added
        // below are real HTML.
        model.setContentHtml(escapeHtml(item.getContent()));
        model.setType(item.getType());
        model.setExpandData(item.getExpandData());
        model.setLiked(item.isLiked());
        model.setLikeCount(item.getLikeCount());
        model.setCommentCount(item.getCommentCount());
        model.setImages(item.getImages());
        model.setAudios(item.getAudios());
        model.setVideos(item.getVideos());
        model.setSubjectList(item.getSubjectList());
        model.setUser(item.getUser());
        if (item.getUser() != null) {
            model.setAttention(item.getUser().getAttention());
        }
        if (item.getActivity() != null) {
            FriendModel.ActivityModel activityModel = new FriendModel.ActivityModel();
            activityModel.setId(item.getActivity().getId());
            activityModel.setTitle(item.getActivity().getTitle());
            model.setActivity(activityModel);
        }
        // Display names are escaped the same way so that they match inside the escaped content,
        // and replace changes every occurrence. For example, content "Fun #Cats# day" with subject
        // "#Cats#" and uuid "u1" becomes "Fun <a href='u1'>#Cats#</a> day". The uuid is escaped
        // too, so a quote in it cannot end the href.
        if (!TextUtils.isEmpty(model.getContentHtml()) && model.getSubjectList() != null && !model.getSubjectList().isEmpty()) {
            for (FriendModel.SubjectModel subjectModel : model.getSubjectList()) {
                if (!TextUtils.isEmpty(subjectModel.getDisplayName())) {
                    String displayName = escapeHtml(subjectModel.getDisplayName());
                    model.setContentHtml(model.getContentHtml().replace(displayName,
                            "<a href='".concat(escapeHtml(subjectModel.getUuid())).concat("'>").concat(displayName).concat("</a>")));
                }
            }
        }
        return model;
    }

    /**
     * Null data returns an empty FriendPageModel with no list or page numbers set. Null content
     * still yields an empty list alongside the page numbers.
     */
    public FriendPageModel getDynamics(DynamicsData data) {
        FriendPageModel pageModel  =new FriendPageModel();
        List<FriendModel> friendModels = new ArrayList<>();
        if (data != null) {
            if (data.getContent() != null) {
                for (DynamicsData.DynamicsItem item : data.getContent()) {
                    FriendModel model = new FriendModel(1);
                    model.setUuid(item.getUuid());
                    model.setAuthorId(item.getAuthorId());
                    model.setNickname(item.getNickname());
                    model.setUsername(item.getUsername());
                    model.setPublishTime(item.getPublishTime());
                    model.setContent(item.getContent());
                    model.setContentHtml(escapeHtml(item.getContent()));
                    model.setType(item.getType());
                    model.setExpandData(item.getExpandData());
                    model.setLiked(item.isLiked());
                    model.setLikeCount(item.getLikeCount());
                    model.setCommentCount(item.getCommentCount());
                    model.setImages(item.getImages());
                    model.setAudios(item.getAudios());
                    model.setVideos(item.getVideos());
                    model.setSubjectList(item.getSubjectList());
                    model.setUser(item.getUser());
                    if (item.getUser() != null) {
                        model.setAttention(item.getUser().getAttention());
                    }
                    if (item.getActivity() != null) {
                        FriendModel.ActivityModel activityModel = new FriendModel.ActivityModel();
                        activityModel.setId(item.getActivity().getId());
                        activityModel.setTitle(item.getActivity().getTitle());
                        model.setActivity(activityModel);
                    }
                    if (!TextUtils.isEmpty(model.getContentHtml()) && model.getSubjectList() != null && !model.getSubjectList().isEmpty()) {
                        for (FriendModel.SubjectModel subjectModel : model.getSubjectList()) {
                            if (!TextUtils.isEmpty(subjectModel.getDisplayName())) {
                                String displayName = escapeHtml(subjectModel.getDisplayName());
                                model.setContentHtml(model.getContentHtml().replace(displayName,
                                        "<a href='".concat(escapeHtml(subjectModel.getUuid())).concat("'>").concat(displayName).concat("</a>")));
                            }
                        }
                    }

                    friendModels.add(model);
                }

            }
            pageModel.setList(friendModels);
            pageModel.setCurrentPage(data.getNumber());
            pageModel.setTotalPage(data.getTotalPages());
        }
        return pageModel;
    }

    /**
     * Copies the subjects into a new ArrayList, so later changes to the response list do not
     * affect the page. newNum is the page number plus one; for example, 0 gives 1. Null data gives
     * an empty page model.
     */
    public FriendPageModel<List<FriendModel.SubjectModel>> getRecommendSubject(RecommendSubjectData data) {
        FriendPageModel<List<FriendModel.SubjectModel>> pageModel  =new FriendPageModel<>();
        List<FriendModel.SubjectModel> subjectList = new ArrayList<>();
        if (data != null) {
            if (data.getContent() != null) {
                subjectList.addAll(data.getContent());
            }
            pageModel.setList(subjectList);
            pageModel.setTotalPage(data.getTotalPages());
            pageModel.setCurrentPage(data.getNumber());
            pageModel.setNewNum(data.getNumber() + 1);
        }

        return pageModel;
    }

    /**
     * Passes null through so callers can escape optional fields; TextUtils.htmlEncode replaces <,
     * >, & and both quote characters with entities.
     */
    private static String escapeHtml(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    /**
     * Each activity becomes one image entry, with id as uuid, title as filename and imagePath as
     * url. A null or empty list returns the model with no images set.
     */
    public FriendModel getHotActivity(List<ActivityEntity> data) {
        FriendModel friendModel = new FriendModel(2);

        if (data == null || data.isEmpty()) return friendModel;

        List<FriendModel.ImageModel> imageModelList = new ArrayList<>();
        for (ActivityEntity activityEntity : data) {
            FriendModel.ImageModel imageModel = new FriendModel.ImageModel();
            imageModel.setUuid(activityEntity.getId());
            imageModel.setFilename(activityEntity.getTitle());
            imageModel.setUrl(activityEntity.getImagePath());
            imageModelList.add(imageModel);
        }
        friendModel.setImages(imageModelList);
        return friendModel;
    }
}

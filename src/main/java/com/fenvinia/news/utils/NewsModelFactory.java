/*
 * Converts network response entities for the news app into the display models that list and detail
 * screens consume: NewsModel rows tagged with an item type, NewsPageModel pages carrying current
 * and total page numbers, and detail, author, column and user models. The public builders walk
 * each response. Most article rows pass through getNewsModelByData or getNewsCheckModelByData,
 * which pick an item type from the template, specialarticle, isadd, type and picture fields and
 * then fill the row through a setAttributeEntity overload. Image helpers pick URLs from the
 * pic0–pic4 slots in fixed priority orders. The class holds no fields; the only state shared
 * between calls is the row list a caller passes into getNewsModelByData, into which special-topic
 * header rows may be inserted before the returned row is appended. Page builders usually leave
 * data unset when no rows were produced, and mark the last page by making total page equal current
 * page.
 */
package com.fenvinia.news.utils;

import android.text.TextUtils;

import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.util.DateUtil;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.common.util.StringUtils;
import com.fenvinia.news.Constant;
import com.fenvinia.news.entity.SpecialEntity;
import com.fenvinia.news.model.AuthorModel;
import com.fenvinia.news.model.LiveSourceModel;
import com.fenvinia.news.model.MessageModel;
import com.fenvinia.news.model.NewsColumnModel;
import com.fenvinia.news.model.NewsDetailModel;
import com.fenvinia.news.model.NewsImageModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.model.NewsPageModel;
import com.fenvinia.news.model.SpecialModel;
import com.fenvinia.news.network.entity.ActivityDataEntity;
import com.fenvinia.news.network.entity.ActivityDataListEntity;
import com.fenvinia.news.network.entity.ActivityEntity;
import com.fenvinia.news.network.entity.AdsData;
import com.fenvinia.news.network.entity.CollectActivityDataEntity;
import com.fenvinia.news.network.entity.ColumnData;
import com.fenvinia.news.network.entity.ColumnNetEntity;
import com.fenvinia.news.network.entity.FansData;
import com.fenvinia.news.network.entity.FansListData;
import com.fenvinia.news.network.entity.FollowData;
import com.fenvinia.news.network.entity.FollowReporterListData;
import com.fenvinia.news.network.entity.HistoryMessageData;
import com.fenvinia.news.network.entity.ListenEntity;
import com.fenvinia.news.network.entity.LiveEntity;
import com.fenvinia.news.network.entity.LiveNoticeEntity;
import com.fenvinia.news.network.entity.LoginData;
import com.fenvinia.news.network.entity.MessageData;
import com.fenvinia.news.network.entity.NewDetailData;
import com.fenvinia.news.network.entity.NewDiscussData;
import com.fenvinia.news.network.entity.NewsAudioMainData;
import com.fenvinia.news.network.entity.NewsMainData;
import com.fenvinia.news.network.entity.PersonModel;
import com.fenvinia.news.network.entity.PrivateMessageData;
import com.fenvinia.news.network.entity.QueryNewsEntity;
import com.fenvinia.news.network.entity.RegionData;
import com.fenvinia.news.network.entity.ShotVideoEntity;
import com.fenvinia.news.network.entity.SignData;
import com.fenvinia.news.network.entity.SubscribeData;
import com.fenvinia.news.network.entity.SubscriptionCityData;
import com.fenvinia.news.network.entity.SubscriptionColumnData;
import com.fenvinia.news.network.entity.SubscriptionData;
import com.fenvinia.news.network.entity.SysMessageData;
import com.fenvinia.news.network.entity.UserDataEntity;
import com.fenvinia.news.network.entity.WorkerData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Declares no fields, so its methods can be called in any order and keep nothing between calls.
 * Most builders return new objects; getSignModel instead fills in and returns the object it was
 * given.
 */
public class NewsModelFactory {

    /**
     * Hands out a new instance on every call rather than a shared one. Because the class has no
     * fields this costs only an allocation, and callers never share state through it.
     */
    public static NewsModelFactory getNewsModelFactory() {
        return new NewsModelFactory();
    }

    /**
     * Copies a login user's profile into UserInfoModel. A null userInfo yields an empty model
     * rather than null, so callers can still set fields such as the token on it. Some fields come
     * from differently named sources: userName takes relname, grade repeats level_name, and the
     * QQ, WeChat and Weibo code fields are filled from the same name getters as their name fields.
     */
    public UserInfoModel userInfoModel(LoginData.UserInfo userInfo) {
        UserInfoModel userInfoModel = new UserInfoModel();
        if (null != userInfo) {
            userInfoModel.setId(userInfo.getId());
            userInfoModel.setName(userInfo.getName());
            userInfoModel.setNickName(userInfo.getNickName());
            userInfoModel.setUserName(userInfo.getRelname());
            userInfoModel.setIcon(userInfo.getHead());
            userInfoModel.setLeveName(userInfo.getLevel_name());
            userInfoModel.setScoreNow(userInfo.getScoreNow());
            userInfoModel.setAddress(userInfo.getAddress());
            userInfoModel.setReporterID(userInfo.getReporterID());
            // Sex is reduced to two labels: 0 maps to "女", and every other value, including any
            // unknown code, maps to "男".
            userInfoModel.setSax(userInfo.getSex() == 0 ? "女" : "男");
            userInfoModel.setBirthday(userInfo.getBirthday());
            userInfoModel.setMobile(userInfo.getMobile());
            userInfoModel.setQqCode(userInfo.getQqName());
            userInfoModel.setQqName(userInfo.getQqName());
            userInfoModel.setWechatCode(userInfo.getWechatName());
            userInfoModel.setWechatName(userInfo.getWechatName());
            userInfoModel.setWeiboCode(userInfo.getWeiboName());
            userInfoModel.setWeiboName(userInfo.getWeiboName());
            userInfoModel.setGrade(userInfo.getLevel_name());
            userInfoModel.setIntroduction(userInfo.getIntroduction());
            userInfoModel.setMyCode(userInfo.getMyCode());
            // Tags are converted only when the label list is present and non-empty. Otherwise
            // setTagList is never called and the model keeps its default. Each label becomes a
            // TagModel with id, name and icon path, in the server's order.
            if (userInfo.getLable() != null && !userInfo.getLable().isEmpty()) {
                List<UserInfoModel.TagModel> list = new ArrayList<>(userInfo.getLable().size());
                for (LoginData.LableModel bean : userInfo.getLable()) {
                    UserInfoModel.TagModel tag = new UserInfoModel.TagModel();
                    tag.setId(bean.getId());
                    tag.setName(bean.getLablename());
                    tag.setUrl(bean.getIconpath());
                    list.add(tag);
                }
                userInfoModel.setTagList(list);
            }
        }
        return userInfoModel;
    }

    /**
     * Builds the logged-in user model from a whole login response. data itself must be non-null
     * because it is dereferenced first. A missing user_info still produces a blank model so that
     * the token can be attached. The token is copied only when the token object exists.
     */
    public UserInfoModel userInfoModel(LoginData data) {
        UserInfoModel userInfoModel;
        if (null != data.getUser_info()) {
            // Qualified call to the UserInfo overload above; overload resolution picks it from the
            // argument type.
            userInfoModel = NewsModelFactory.this.userInfoModel(data.getUser_info());
        } else {
            userInfoModel = new UserInfoModel();
        }
        if (null != data.getToken()) {
            userInfoModel.setToken(data.getToken().getToken());
        }
        return userInfoModel;
    }

    /**
     * Maps a special-topic entity to SpecialModel and returns null for a null entity. The header
     * image prefers pic4 and falls back to pic2; when both are empty setHeadUnl is never called.
     * Columns keep the entity's order, and the column list is set only when at least one column
     * survives the filter below.
     */
    public SpecialModel getSepcialModel(SpecialEntity specialEntity) {
        SpecialModel specialModel = null;
        if (null != specialEntity) {
            specialModel = new SpecialModel();
            specialModel.setId(specialEntity.getId());
            specialModel.setTitle(specialEntity.getTitle());
            specialModel.setContext(specialEntity.getSysDisTopic());
            if (!TextUtils.isEmpty(specialEntity.getPic4())) {
                specialModel.setHeadUnl(specialEntity.getPic4());
            } else if (!TextUtils.isEmpty(specialEntity.getPic2())) {
                specialModel.setHeadUnl(specialEntity.getPic2());
            }
            specialModel.setShareUrl(specialEntity.getShareUrl());
            if (specialEntity.getColumnAll() != null && !specialEntity.getColumnAll().isEmpty()) {
                // Created lazily on the first kept column, so when none survive the model's column
                // list stays unset rather than empty.
                List<NewsColumnModel> columnModels = null;
                for (SpecialEntity.SpecialColumn specialColumn : specialEntity.getColumnAll()) {
                    NewsColumnModel specialColumModel = new NewsColumnModel();
                    specialColumModel.setId(specialColumn.getId());
                    specialColumModel.setTitle(specialColumn.getTitle());
                    // A lone column is always kept. With two or more, a column is kept only when
                    // getHide() on the freshly built NewsColumnModel is false. Only id and title
                    // have been set on that model at this point, so the outcome depends on the
                    // model's default hide value.
                    if (specialEntity.getColumnAll().size() == 1 || (specialEntity.getColumnAll().size() > 1 && !specialColumModel.getHide())) {
                        if (columnModels == null) {
                            columnModels = new ArrayList<>();
                        }
                        columnModels.add(specialColumModel);
                    }
                }
                if (null != columnModels && !columnModels.isEmpty()) {
                    specialModel.setColumnModelList(columnModels);
                }
            }
        }
        return specialModel;
    }

    /**
     * Turns a page of comments into rows, one NewsModel per comment, built with the caller's
     * templet item type. Each row carries the commented article, or the id, title and type of
     * parents when the comment has no article. It also carries an AuthorModel holding the comment
     * text, praise and follow state and one level of replies. Paging is copied only when the page
     * has entries. Data is set only when non-empty, so an empty page returns a NewsPageModel with
     * no data.
     */
    public NewsPageModel<List<NewsModel>> getNewsModelList(NewDiscussData discussData, NewsModel parents, int templet) {
        NewsPageModel<List<NewsModel>> newsModelList = new NewsPageModel<>();
        if (null != discussData) {
            List<NewsModel> newsModels = new ArrayList<>();
            if (null != discussData.getData() && !discussData.getData().isEmpty()) {
                newsModels = new ArrayList<>(discussData.getData().size());
                newsModelList.setCurrentPage(discussData.getCurrent_page());
                newsModelList.setTotalPage(discussData.getLast_page());
                newsModelList.setTotal(discussData.getTotal());
                for (NewDiscussData.DiscussEntity discuss : discussData.getData()) {
                    NewsModel newsModel = new NewsModel(templet);
                    // The article takes precedence over parents. When neither exists the row has
                    // no id, title or type, and only the author part is filled.
                    if (discuss.getArticle() != null) {
                        newsModel.setId(discuss.getArticle().getId());
                        newsModel.setTitle(discuss.getArticle().getTitle());
                        newsModel.setType(Constant.getTypeModelByTypeId(discuss.getArticle().getType()));
                        List<NewsImageModel> imageModels = new ArrayList<>();
                        NewsImageModel imageModel = new NewsImageModel();
                        // Adds one thumbnail holding the first non-empty URL among the article's
                        // pic4 to pic0 slots. With no pictures the URL is an empty string, not
                        // null, and the thumbnail is still added.
                        imageModel.setImageUrl(getBigImageByNewsBaseData(discuss.getArticle()));
                        imageModels.add(imageModel);
                        newsModel.setThumbnails(imageModels);
                    } else if (parents != null) {
                        newsModel.setId(parents.getId());
                        newsModel.setTitle(parents.getTitle());
                        newsModel.setType(parents.getType());
                    }
                    AuthorModel authorModel = new AuthorModel();
                    if (discuss.getUser() != null) {
                        authorModel.setId(discuss.getUser().getId());
                    }
                    authorModel.setName(discuss.getUser_name());
                    authorModel.setContext(discuss.getContent());
                    authorModel.setIs_praise(discuss.getIs_praise());
                    authorModel.setCountPraise(discuss.getCountPraise());
                    authorModel.setIs_follow(discuss.getIs_follow());
                    // Concatenating with an empty string turns the comment id into its string
                    // form, whatever its numeric type. objectId identifies the comment itself,
                    // while id above holds the commenting user's id.
                    authorModel.setObjectId(discuss.getId() + "");
                    authorModel.setImageUrl(discuss.getUser_avatar());
                    // Two time sources are applied in sequence: created_at first, then
                    // commentDate. Because the second assignment overwrites the first, commentDate
                    // wins whenever it is non-empty, and created_at is only a fallback.
                    if (!TextUtils.isEmpty(discuss.getCreated_at())) {
                        authorModel.setTime(discuss.getCreated_at());
                    }
                    if (!TextUtils.isEmpty(discuss.getCommentDate())) {
                        authorModel.setTime(discuss.getCommentDate());
                    }
                    if (discuss.getUser() != null) {
                        authorModel.setAddress(discuss.getUser().getAddress());
                    }
                    // Only one level of replies is copied. Each child becomes an AuthorModel in
                    // authorList, and replies nested under a child are ignored. A non-null but
                    // empty child list still sets an empty authorList.
                    if (discuss.getDiscuss_child() != null) {
                        List<AuthorModel> models = new ArrayList<>();
                        for (NewDiscussData.DiscussEntity discussEntity : discuss.getDiscuss_child()) {
                            AuthorModel authorModel1 = new AuthorModel();
                            if (discussEntity.getUser() != null) {
                                authorModel1.setId(discussEntity.getUser().getId());
                            }
                            authorModel1.setName(discussEntity.getUser_name());
                            authorModel1.setContext(discussEntity.getContent());
                            authorModel1.setIs_praise(discussEntity.getIs_praise());
                            authorModel1.setCountPraise(discussEntity.getCountPraise());
                            authorModel1.setIs_follow(discussEntity.getIs_follow());
                            authorModel1.setObjectId(discussEntity.getId() + "");
                            authorModel1.setImageUrl(discussEntity.getUser_avatar());
                            // Replies use commentDate only, with no created_at fallback, unlike
                            // the parent comment.
                            authorModel1.setTime(discussEntity.getCommentDate());
                            if (discussEntity.getUser() != null) {
                                authorModel1.setAddress(discussEntity.getUser().getAddress());
                            }
                            models.add(authorModel1);
                        }
                        authorModel.setAuthorList(models);
                    }
                    newsModel.setAuthorModel(authorModel);
                    newsModels.add(newsModel);
                }
            }
            if (!newsModels.isEmpty()) {
                newsModelList.setData(newsModels);
            }
        }
        return newsModelList;
    }

    /**
     * Maps detail articles to rows with template 0, which getNewsModelByTemplate turns into
     * TYPE_SMALL_ITEM_LEFT_IMAGE. A null list returns null while an empty list returns an empty
     * list, so callers must handle both.
     */
    public List<NewsModel> getNewsModelList(List<NewDetailData.ActiclDetailData> acticlDetailDataList) {
        List<NewsModel> newsModels = null;
        if (null != acticlDetailDataList) {
            newsModels = new ArrayList<>(acticlDetailDataList.size());
            for (NewDetailData.ActiclDetailData acticlDetailData : acticlDetailDataList) {
                NewsModel newsModel = getNewsModelByTemplate(0);
                setAttributeEntity(newsModel, acticlDetailData);
                newsModels.add(newsModel);
            }
        }
        return newsModels;
    }

    /**
     * Builds a reporter profile. The top-level id is reporterID, while the worker's own id travels
     * in a one-element authorList, so code needing the worker record id reads authorList.get(0). A
     * null workerData yields an empty AuthorModel.
     */
    public AuthorModel getAuthorModel(WorkerData workerData) {
        AuthorModel authorModel = new AuthorModel();
        if (null != workerData) {
            authorModel.setId(workerData.getReporterID());
            authorModel.setName(workerData.getName());
            // The avatar field carries a fixed role label here, not an image; the picture goes to
            // imageUrl below. The profile text is a fixed placeholder when reporterInfo is empty,
            // and otherwise the info behind a label prefix.
            authorModel.setAuthorAvatar("记者");
            if (TextUtils.isEmpty(workerData.getReporterInfo())) {
                authorModel.setContext("暂无简介");
            } else {
                authorModel.setContext("简介:" + workerData.getReporterInfo());
            }
            authorModel.setImageUrl(workerData.getReporterPic());
            authorModel.setReporterFansNum(workerData.getReporterFansNum());
            authorModel.setSending_volume(workerData.getSending_volume());
            authorModel.setFollownumber(workerData.getFollownumber());
            List<AuthorModel> authorModels = new ArrayList<>();
            AuthorModel authorModel1 = new AuthorModel();
            authorModel1.setId(workerData.getId());
            authorModels.add(authorModel1);
            authorModel.setAuthorList(authorModels);
            // Normalises the boolean focus flag to the integer is_follow used by the other
            // builders: true becomes 1 and false becomes 0.
            if (workerData.isIs_focus()) {
                authorModel.setIs_follow(1);
            } else {
                authorModel.setIs_follow(0);
            }
        }
        return authorModel;
    }

    /**
     * Builds a member profile from a person response. Both the response and its otheruser must be
     * present; if either is null the returned AuthorModel is empty. Counts come from the response
     * (fans, material, follow), identity fields come from otheruser, and isattention is copied
     * into is_follow unchanged.
     */
    public AuthorModel getAuthorModel(PersonModel personModel) {
        AuthorModel authorModel = new AuthorModel();
        if (null != personModel && null != personModel.getOtheruser()) {
            authorModel.setId(personModel.getOtheruser().getId());
            authorModel.setName(personModel.getOtheruser().getNickName());
            authorModel.setAuthorAvatar("用户");
            authorModel.setLikes(personModel.getLikes());
            if (TextUtils.isEmpty(personModel.getOtheruser().getIntroduction())) {
                authorModel.setContext("暂无简介");
            } else {
                authorModel.setContext("简介:" + personModel.getOtheruser().getIntroduction());
            }
            authorModel.setImageUrl(personModel.getOtheruser().getHead());
            authorModel.setReporterFansNum(personModel.getFansnumber());
            authorModel.setSending_volume(personModel.getMaterialnumber());
            authorModel.setFollownumber(personModel.getFollownumber());
            authorModel.setIs_follow(personModel.getIsattention());
            authorModel.setMemberuId(personModel.getOtheruser().getMemberuid());
        }
        return authorModel;
    }

    /**
     * Builds compact audio rows from detail articles, each typed AUDIO with one big-image
     * thumbnail. Null input returns null and empty input returns an empty list.
     */
    public List<NewsModel> getAudioNewsModel(List<NewDetailData.ActiclDetailData> acticlDetailDataList) {
        List<NewsModel> newsModels = null;
        if (null != acticlDetailDataList) {
            newsModels = new ArrayList<>(acticlDetailDataList.size());
            for (NewDetailData.ActiclDetailData acticlDetailData : acticlDetailDataList) {
                NewsModel newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_AUDIO_TITLE);
                newsModel.setId(acticlDetailData.getId());
                newsModel.setTitle(acticlDetailData.getTitle());
                newsModel.setType(Constant.Type.AUDIO);
                List<NewsImageModel> thumbnails = new ArrayList<>();
                NewsImageModel imageModel = new NewsImageModel();
                thumbnails.add(imageModel);
                newsModel.setThumbnails(thumbnails);
                newsModels.add(newsModel);
                // The thumbnail URL is set after the row was added to the list. This still takes
                // effect because the list holds a reference to the same NewsImageModel object.
                imageModel.setImageUrl(getBigImageByNewsBaseData(acticlDetailData));
            }
        }
        return newsModels;
    }

    /**
     * Flattens an article detail response into NewsDetailModel. With a null response or no article
     * the model comes back empty. Besides the article's own fields it derives the playback source
     * from attachments, the image gallery, the author and a list of child articles.
     */
    public NewsDetailModel getNewsDetailModel(NewDetailData newDetailData) {
        NewsDetailModel newsDetailModel = new NewsDetailModel();
        if (null != newDetailData && newDetailData.getArticle() != null) {
            newsDetailModel.setaUrl(newDetailData.getArticle().getaUrl());
            newsDetailModel.setId(newDetailData.getArticle().getId());
            newsDetailModel.setTitle(newDetailData.getArticle().getTitle());
            newsDetailModel.setContent(newDetailData.getArticle().getContent());
            newsDetailModel.setCopyRightNotice("1".equals(newDetailData.getArticle().getAcopyrightnotice()));
            if ("2".equals(newDetailData.getArticle().getVresourcetype())) {
                newsDetailModel.setSource("");
            } else {
                newsDetailModel.setSource(newDetailData.getArticle().getSource());
            }
            newsDetailModel.setLiveHeadUrl(newDetailData.getArticle().getLiveHeadUrl());
            newsDetailModel.setType(Constant.getTypeModelByTypeId(newDetailData.getArticle().getType()));
            newsDetailModel.setLiveStatus(newDetailData.getArticle().getLivestatus());
            newsDetailModel.setShareUrl(newDetailData.getArticle().getShareUrl());
            newsDetailModel.setTag(newDetailData.getArticle().getTag());
            newsDetailModel.setaColumnID(newDetailData.getArticle().getaColumnID());
            newsDetailModel.setaColumnName(newDetailData.getArticle().getColumn_name());
            newsDetailModel.setCssUrl(newDetailData.getArticle().getCssfileurl());
            newsDetailModel.setVideoUrl(newDetailData.getArticle().getVideo_url());
            newsDetailModel.setVideoTime(newDetailData.getArticle().getVideo_time());
            // Only the first attachment decides the primary playback fields, and only when its
            // attType is not "6". Every attachment, including the first, is still turned into a
            // LiveSourceModel in order. Example: attachments of types "1" and "6" set liveUrl from
            // the first and produce two live sources.
            if (null != newDetailData.getArticle() && newDetailData.getArticle().getAttachment() != null && newDetailData.getArticle().getAttachment().size() > 0) { // 带附件（直播源等）的文章
                if (!"6".equals(newDetailData.getArticle().getAttachment().get(0).getAttType())) {
                    newsDetailModel.setLiveUrl(newDetailData.getArticle().getAttachment().get(0).getAttPath());
                    newsDetailModel.setLinktype(newDetailData.getArticle().getAttachment().get(0).getAttType());
                    newsDetailModel.setVideo_loop(newDetailData.getArticle().getAttachment().get(0).getVideo_loop());
                }
                newsDetailModel.setAsLiveSource(getListLiveSourceByAttachData(newDetailData.getArticle().getAttachment()));
            }
            newsDetailModel.setIsSubscribed(newDetailData.getArticle().getIs_subscribed());
            // imageUrl is the single largest picture (pic4 down to pic0, or an empty string if
            // none). imageModels is the gallery built from the attachments plus attachment_pic.
            newsDetailModel.setImageUrl(getBigImageByNewsBaseData(newDetailData.getArticle()));
            newsDetailModel.setImageModels(getImageListByNewsBaseData(newDetailData.getArticle()));
            newsDetailModel.setCreatedTime(newDetailData.getArticle().getCreated_at());
            newsDetailModel.setEditor(newDetailData.getArticle().getaEditor());
            newsDetailModel.setDefaultDisplay(newDetailData.getArticle().getLivedefaultdisplay());
            newsDetailModel.setOriginalAuthor(newDetailData.getArticle().getOriginalauthor());
            // An author block is created only when the article carries one; otherwise the detail
            // model's author stays at its default.
            if (newDetailData.getArticle().getAuthor() != null) {
                AuthorModel authorModel = new AuthorModel();
                authorModel.setId(newDetailData.getArticle().getAuthor().getId());
                authorModel.setName(newDetailData.getArticle().getAuthor().getAuthor_name());
                authorModel.setAuthorAvatar(newDetailData.getArticle().getAuthor().getAuthor_avatar());
                newsDetailModel.setAuthor(authorModel);
            }
            // article_children and articles map to the same children field with identical field
            // copying. setChildren is called once per non-empty list, so when both are present the
            // articles list, applied second, is the one kept.
            if (null != newDetailData.getArticle_children() && newDetailData.getArticle_children().size() > 0) {
                List<NewsDetailModel> newsDetailModels = new ArrayList<>();
                for (NewDetailData.ActiclDetailData detailData : newDetailData.getArticle_children()) {
                    NewsDetailModel detailModel = new NewsDetailModel();
                    detailModel.setId(detailData.getId());
                    detailModel.setTitle(detailData.getTitle());
                    detailModel.setSource(detailData.getSource());
                    detailModel.setEditor(detailData.getaEditor());
                    detailModel.setVideoTime(detailData.getVideo_time());
                    detailModel.setVideoUrl(detailData.getVideo_url());
                    detailModel.setOriginalAuthor(detailData.getOriginalauthor());
                    detailModel.setType(Constant.getTypeModelByTypeId(detailData.getType()));
                    newsDetailModels.add(detailModel);
                }
                newsDetailModel.setChildren(newsDetailModels);
            }
            if (null != newDetailData.getArticles() && newDetailData.getArticles().size() > 0) {
                List<NewsDetailModel> newsDetailModels = new ArrayList<>();
                for (NewDetailData.ActiclDetailData detailData : newDetailData.getArticles()) {
                    NewsDetailModel detailModel = new NewsDetailModel();
                    detailModel.setId(detailData.getId());
                    detailModel.setTitle(detailData.getTitle());
                    detailModel.setSource(detailData.getSource());
                    detailModel.setEditor(detailData.getaEditor());
                    detailModel.setVideoTime(detailData.getVideo_time());
                    detailModel.setVideoUrl(detailData.getVideo_url());
                    detailModel.setOriginalAuthor(detailData.getOriginalauthor());
                    detailModel.setType(Constant.getTypeModelByTypeId(detailData.getType()));
                    newsDetailModels.add(detailModel);
                }
                newsDetailModel.setChildren(newsDetailModels);
            }
        }
        return newsDetailModel;
    }

    /**
     * Builds a mixed list for the area below an article. It starts with one entry per related
     * article, then adds at most one column entry (groups set) and at most one authors entry
     * (works set). Entries are told apart by which of these fields is filled. A null response
     * returns an empty list, never null.
     */
    public List<NewsDetailModel> getRelevantDetailModel(NewDetailData newDetailData) {

        List<NewsDetailModel> newsDetailModels = new ArrayList<>();
        if (null != newDetailData && null != newDetailData.getArticles() && !newDetailData.getArticles().isEmpty()) {
            for (NewDetailData.ActiclDetailData detailData : newDetailData.getArticles()) {
                NewsDetailModel detailModel = new NewsDetailModel();
                detailModel.setId(detailData.getId());
                // The title gets a trailing space and ">" appended, so the stored title no longer
                // equals the article's raw title.
                detailModel.setTitle(detailData.getTitle() + " " + ">");
                detailModel.setContent(detailData.getContent());
                detailModel.setSource(detailData.getSource());
                detailModel.setShareUrl(detailData.getShareUrl());
                detailModel.setType(Constant.getTypeModelByTypeId(detailData.getType()));
                newsDetailModels.add(detailModel);
            }
        }
        // The column entry only requires a non-null column id, so an empty-string id still passes
        // this check.
        if (null != newDetailData && null != newDetailData.getColumn() && null != newDetailData.getColumn().getId()) {
            NewsDetailModel detailModel = new NewsDetailModel();
            AuthorModel groupTageList = new AuthorModel();
            groupTageList.setId(newDetailData.getColumn().getId());
            groupTageList.setName(newDetailData.getColumn().getTitle());
            groupTageList.setContext(newDetailData.getColumn().getDescription());
            groupTageList.setImageUrl(newDetailData.getColumn().getBanner());
            groupTageList.setSubscribed(newDetailData.getColumn().getSubscribed());
            detailModel.setGroups(groupTageList);
            newsDetailModels.add(detailModel);
        }
        // Unlike the related-articles check, an empty authors list still adds an entry, and its
        // works list is then empty.
        if (null != newDetailData && null != newDetailData.getAuthors()) {
            NewsDetailModel detailModel = new NewsDetailModel();
            List<AuthorModel> works = new ArrayList<>();
            for (NewDetailData.AuthorData authorData : newDetailData.getAuthors()) {
                AuthorModel authorModel = new AuthorModel();
                authorModel.setId(authorData.getReporterID());
                authorModel.setName(authorData.getAuthor_name());
                authorModel.setImageUrl(authorData.getAuthor_avatar());
                authorModel.setContext(authorData.getReporterInfo());
                if (authorData.isAuthor_subscibed()) {
                    authorModel.setIs_follow(1);
                } else {
                    authorModel.setIs_follow(0);
                }
                works.add(authorModel);
            }
            detailModel.setWorks(works);
            newsDetailModels.add(detailModel);
        }
        return newsDetailModels;
    }

    /**
     * Fills the task list of a points response and returns the same object it was given. The
     * argument must therefore be non-null, and it is modified in place. Eight SignItems are built,
     * and each maps three response fields with a shift: the *_count value goes into score, *_score
     * into times and *_times into sum.
     */
    public SignData getSignModel(SignData signItems) {
        ArrayList<SignData.SignItem> list = new ArrayList<>();
        SignData.SignItem signItem = new SignData.SignItem();
        signItem.setScore(signItems.getPraise_count());
        signItem.setTimes(signItems.getPraise_score());
        signItem.setSum(signItems.getPraise_times());
        signItem.setName("点赞");

        SignData.SignItem signItem3 = new SignData.SignItem();
        signItem3.setScore(signItems.getDiscuss_count());
        signItem3.setTimes(signItems.getComment_score());
        signItem3.setSum(signItems.getComment_times());
        signItem3.setName("评论");

        SignData.SignItem signItem4 = new SignData.SignItem();
        signItem4.setScore(signItems.getCollect_count());
        signItem4.setTimes(signItems.getCollect_score());
        signItem4.setSum(signItems.getCollect_times());
        signItem4.setName("收藏");

        SignData.SignItem signItem5 = new SignData.SignItem();
        signItem5.setScore(signItems.getRead_count());
        signItem5.setTimes(signItems.getRead_score());
        signItem5.setSum(signItems.getRead_times());
        signItem5.setName("阅读");

        SignData.SignItem signItem6 = new SignData.SignItem();
        signItem6.setScore(signItems.getAnswer_count());
        signItem6.setTimes(signItems.getAnswer_score());
        signItem6.setSum(signItems.getAnswer_times());
        signItem6.setName("答题");

        SignData.SignItem signItem7 = new SignData.SignItem();
        signItem7.setScore(signItems.getShare_count());
        signItem7.setTimes(signItems.getShare_score());
        signItem7.setSum(signItems.getShare_times());
        signItem7.setName("分享");

        SignData.SignItem signItem8 = new SignData.SignItem();
        // For the subscribe task the score slot takes order_count rather than a subscribe-named
        // count, while times and sum use the subscribe_* fields.
        signItem8.setScore(signItems.getOrder_count());
        signItem8.setTimes(signItems.getSubscribe_score());
        signItem8.setSum(signItems.getSubscribe_times());
        signItem8.setName("订阅");

        SignData.SignItem signItem2 = new SignData.SignItem();
        signItem2.setScore(signItems.getDynamic_count());
        signItem2.setTimes(signItems.getDynamic_score());
        signItem2.setSum(signItems.getDynamic_times());
        signItem2.setName("发布圈子动态");


        // The add order here, not the variable numbering, sets the display order. The circle-post
        // item built as signItem2 is therefore last.
        list.add(signItem);
        list.add(signItem3);
        list.add(signItem4);
        list.add(signItem5);
        list.add(signItem6);
        list.add(signItem7);
        list.add(signItem8);
        list.add(signItem2);
        signItems.setItems(list);
        return signItems;
    }

    /**
     * Maps the columnNews list to column models. Returns null, not an empty list, when the
     * response or its list is null or empty. The result list is allocated on the first element,
     * using the source size as capacity.
     */
    public List<NewsColumnModel> getNewsColumModel(ColumnData columnData) {
        List<NewsColumnModel> columnModelList = null;
        if (null != columnData && null != columnData.getColumnNews() && !columnData.getColumnNews().isEmpty()) {
            for (ColumnNetEntity columnModel : columnData.getColumnNews()) {
                if (null == columnModelList) {
                    columnModelList = new ArrayList<>(columnData.getColumnNews().size());
                }
                NewsColumnModel newsColumnModel = new NewsColumnModel();
                newsColumnModel.setId(columnModel.getId());
                newsColumnModel.setApporder(columnModel.getApporder());
                newsColumnModel.setCanBeHide(columnModel.getCanbehide());
                newsColumnModel.setCanBeMove(columnModel.getCanBeMove());
                newsColumnModel.setOrder(columnModel.getOrder());
                newsColumnModel.setTitle(columnModel.getTitle());
                newsColumnModel.setType(columnModel.getType());
                columnModelList.add(newsColumnModel);
            }
        }
        return columnModelList;
    }

    /**
     * Maps a plain column list. A columntype of "local", in any letter case, forces the column
     * type to "local" and overrides the server type; other columns keep getType(). Null or empty
     * input returns null.
     */
    public List<NewsColumnModel> getNewsColumModel(List<ColumnNetEntity> columns) {
        List<NewsColumnModel> columnModelList = null;
        if (null != columns && !columns.isEmpty()) {
            for (ColumnNetEntity columnModel : columns) {
                if (null == columnModelList) {
                    columnModelList = new ArrayList<>(columns.size());
                }
                NewsColumnModel newsColumnModel = new NewsColumnModel();
                newsColumnModel.setId(columnModel.getId());
                if ("local".equalsIgnoreCase(columnModel.getColumntype())) {
                    newsColumnModel.setType("local");
                } else {
                    newsColumnModel.setType(columnModel.getType());
                }
                newsColumnModel.setApporder(columnModel.getApporder());
                newsColumnModel.setCanBeHide(columnModel.getCanbehide());
                newsColumnModel.setCanBeMove(columnModel.getCanBeMove());
                newsColumnModel.setOrder(columnModel.getOrder());
                newsColumnModel.setTitle(columnModel.getTitle());
                columnModelList.add(newsColumnModel);
            }
        }
        return columnModelList;
    }

    /**
     * Same mapping as getNewsColumModel(ColumnData), but reads the column list instead of
     * columnNews. It likewise returns null when there is nothing to map.
     */
    public List<NewsColumnModel> getNetworkGroupColumModel(ColumnData columnData) {
        List<NewsColumnModel> columnModelList = null;
        if (null != columnData && null != columnData.getColumn() && !columnData.getColumn().isEmpty()) {
            for (ColumnNetEntity columnModel : columnData.getColumn()) {
                if (null == columnModelList) {
                    columnModelList = new ArrayList<>(columnData.getColumn().size());
                }
                NewsColumnModel newsColumnModel = new NewsColumnModel();
                newsColumnModel.setId(columnModel.getId());
                newsColumnModel.setApporder(columnModel.getApporder());
                newsColumnModel.setCanBeHide(columnModel.getCanbehide());
                newsColumnModel.setCanBeMove(columnModel.getCanBeMove());
                newsColumnModel.setOrder(columnModel.getOrder());
                newsColumnModel.setTitle(columnModel.getTitle());
                newsColumnModel.setType(columnModel.getType());
                columnModelList.add(newsColumnModel);
            }
        }
        return columnModelList;
    }

    /**
     * Converts a search-style result (a start offset plus numFound) into a page. Rows come from
     * getNewsModelByData with newsModels passed in, so special-topic header rows may be inserted
     * ahead of the row returned for the same item.
     */
    public NewsPageModel<List<NewsModel>> getNewsPageModel(QueryNewsEntity newsMainData) {
        NewsPageModel<List<NewsModel>> newsModelList = new NewsPageModel<>();
        if (null != newsMainData) {
            ArrayList<NewsModel> newsModels = new ArrayList<>();
            if (null != newsMainData.getData() && !newsMainData.getData().isEmpty()) {
                for (NewsMainData.NewsBaseData newsBaseData : newsMainData.getData()) {
                    // getNewsModelByData may append a header row to newsModels before it returns.
                    // Adding its result afterwards keeps the header directly above its child row.
                    newsModels.add(getNewsModelByData(newsBaseData, newsModels));
                }
                newsModelList.setCurrentPage(newsMainData.getStart());
                // Total page is chosen so that the end is reached when current equals total.
                // Example: start 20, 10 rows, numFound 25 gives 25 <= 30, so total becomes 20,
                // which equals current and means no more pages. With numFound 100 the total
                // becomes 100 and paging continues. Inserted header rows count toward
                // newsModels.size() here.
                if (newsMainData.getNumFound() <= newsMainData.getStart() + newsModels.size()) {
                    newsModelList.setTotalPage(newsMainData.getStart());
                } else {
                    newsModelList.setTotalPage(newsMainData.getNumFound());
                }
            }
            if (!newsModels.isEmpty()) {
                newsModelList.setData(newsModels);
            }
        }

        return newsModelList;
    }

    /**
     * Turns a region list into location rows. The region code serves as both row id and column id,
     * and the region name as both titles. The type is fixed to GPS, and null or empty input yields
     * an empty list.
     */
    public List<NewsModel> getNewsModel(List<RegionData> regionDataList) {
        ArrayList<NewsModel> newsModels = new ArrayList<>();
        if (null != regionDataList && !regionDataList.isEmpty()) {
            for (RegionData regionData : regionDataList) {
                NewsModel newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_SHORT_PICTURE);
                newsModel.setId(regionData.getRegionCode());
                newsModel.setTitle(regionData.getRegionName());
                newsModel.setType(Constant.Type.GPS);
                NewsColumnModel columEntity = new NewsColumnModel();
                columEntity.setId(regionData.getRegionCode());
                columEntity.setTitle(regionData.getRegionName());
                newsModel.setColumEntity(columEntity);
                newsModels.add(newsModel);
            }
        }
        return newsModels;
    }

    /**
     * Maps hot-search articles to rows with item type 1 and the standard attribute fill. The
     * capacity of 3 is only an initial size; every input item is mapped.
     */
    public List<NewsModel> getHostSearchArticle(List<NewsMainData.NewsBaseData> list) {
        List<NewsModel> newsModels = new ArrayList<>(3);
        if (null != list && !list.isEmpty()) {
            for (NewsMainData.NewsBaseData newsBaseData : list) {
                NewsModel newsModel = new NewsModel(1);
                setAttributeEntity(newsModel, newsBaseData);
                newsModels.add(newsModel);
            }
        }
        return newsModels;
    }

    /**
     * Maps subscribed cities to rows that carry only a column entity (id as a string, newname as
     * title); no article fields are set. It differs from getNewsPageModelByDQ only in item type.
     */
    public List<NewsModel> getNewsPageModel(List<SubscriptionCityData> subscriptionData) {
        List<NewsModel> newsModels = new ArrayList<>();
        if (null != subscriptionData && !subscriptionData.isEmpty()) {
            for (SubscriptionCityData data : subscriptionData) {
                NewsModel newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_NO_PICTURE);
                NewsColumnModel columnModel = new NewsColumnModel();
                columnModel.setId(String.valueOf(data.getId()));
                columnModel.setTitle(data.getNewname());
                newsModel.setColumEntity(columnModel);
                newsModels.add(newsModel);
            }
        }
        return newsModels;
    }

    /**
     * Same as getNewsPageModel(List<SubscriptionCityData>), except that each row uses
     * TYPE_SMALL_ITEM_SHORT_PICTURE.
     */
    public List<NewsModel> getNewsPageModelByDQ(List<SubscriptionCityData> list) {
        List<NewsModel> newsModels = new ArrayList<>();
        if (null != list && !list.isEmpty()) {
            for (SubscriptionCityData data : list) {
                NewsModel newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_SHORT_PICTURE);
                NewsColumnModel columnModel = new NewsColumnModel();
                columnModel.setId(String.valueOf(data.getId()));
                columnModel.setTitle(data.getNewname());
                newsModel.setColumEntity(columnModel);
                newsModels.add(newsModel);
            }
        }
        return newsModels;
    }

    /**
     * Maps subscription column items to rows through the private getNewsModel(item), which fills
     * only a column entity. Paging is copied only when items exist, so an empty page leaves both
     * data and paging unset.
     */
    public NewsPageModel<List<NewsModel>> getNewsPageModelBySubscription(SubscriptionColumnData subscription) {
        NewsPageModel<List<NewsModel>> newsModelList = new NewsPageModel<>();
        if (null != subscription) {
            ArrayList<NewsModel> newsModels = new ArrayList<>();
            if (null != subscription.getData() && !subscription.getData().isEmpty()) {
                for (SubscriptionColumnData.SubscriptionColumnItem item : subscription.getData()) {
                    newsModels.add(NewsModelFactory.this.getNewsModel(item));

                }
                newsModelList.setCurrentPage(subscription.getCurrent_page());
                newsModelList.setTotalPage(subscription.getLast_page());
            }
            if (!newsModels.isEmpty()) {
                newsModelList.setData(newsModels);
            }
        }
        return newsModelList;
    }

    /**
     * Flattens all ad groups into one list, optionally moves a weight-picked ad to the front, then
     * turns each ad into a row with item type 1. adLinkType decides the target: "column" sets a
     * column entity whose id is linkUrl; "normal", "personalpage" and "detail" become H5 rows with
     * linkUrl as the URL; "article" and "activity" use linkUrl as the target id. An unrecognised
     * link type leaves id, URL and type unset.
     */
    public List<NewsModel> getNewsModelByADS(List<AdsData> adsData, boolean isRand) {
        List<NewsModel> newsModels = new ArrayList<>();
        if (null != adsData && !adsData.isEmpty()) {
            List<AdsData.AdsItem> copyAds = new ArrayList<>();
            for (AdsData data : adsData) {
                // Null groups are skipped, as are groups with an empty ad list. The order within
                // and across groups is kept.
                if (null != data && !data.getAds().isEmpty()) {
                    copyAds.addAll(data.getAds());
                }
            }
            if (isRand) {
                getRandomAD(copyAds);
            }
            for (int i = 0; i < copyAds.size(); i++) {
                NewsModel newsModel = new NewsModel(1);
                if ("column".equals(copyAds.get(i).getAdLinkType())) {
                    newsModel.setId(copyAds.get(i).getId());
                    NewsColumnModel columnModel = new NewsColumnModel();
                    columnModel.setId(copyAds.get(i).getLinkUrl());
                    newsModel.setColumEntity(columnModel);
                } else if ("normal".equals(copyAds.get(i).getAdLinkType())) {
                    newsModel.setId(copyAds.get(i).getId());
                    newsModel.setUrl(copyAds.get(i).getLinkUrl());
                    newsModel.setType(Constant.Type.H5);
                } else if ("article".equals(copyAds.get(i).getAdLinkType())) {
                    newsModel.setId(copyAds.get(i).getLinkUrl());
                    newsModel.setType(Constant.Type.MANUSCRIPT);
                } else if ("activity".equals(copyAds.get(i).getAdLinkType())) {
                    newsModel.setId(copyAds.get(i).getLinkUrl());
                    newsModel.setUrl("");
                    newsModel.setType(Constant.Type.ACTIVITY);
                } else if ("personalpage".equals(copyAds.get(i).getAdLinkType())) {
                    newsModel.setId(copyAds.get(i).getId());
                    newsModel.setUrl(copyAds.get(i).getLinkUrl());
                    newsModel.setType(Constant.Type.H5);
                } else if ("detail".equals(copyAds.get(i).getAdLinkType())) {
                    newsModel.setId(copyAds.get(i).getId());
                    newsModel.setUrl(copyAds.get(i).getLinkUrl());
                    newsModel.setType(Constant.Type.H5);
                }
                // The ad content string is used twice: as the thumbnail URL when non-empty and,
                // below, as the description even when empty.
                if (!TextUtils.isEmpty(copyAds.get(i).getContent())) {
                    List<NewsImageModel> newsImageModels = new ArrayList<>();
                    NewsImageModel newsImageModel = new NewsImageModel();
                    newsImageModel.setImageUrl(copyAds.get(i).getContent());
                    newsImageModels.add(newsImageModel);
                    newsModel.setThumbnails(newsImageModels);
                }
                newsModel.setTitle(copyAds.get(i).getName());
                newsModel.setDescription(copyAds.get(i).getContent());
                // apicshare carries the ad's own adId, separate from the row id, which may hold a
                // link target instead.
                newsModel.setApicshare(copyAds.get(i).getAdId());
                newsModels.add(newsModel);
            }
        }
        return newsModels;
    }

    // 按权重随机选出一条广告，交换到首位
    private void getRandomAD(List<AdsData.AdsItem> adsItemList) {
        // Weights are numeric strings parsed with Integer.valueOf, so each must parse as an int or
        // a NumberFormatException escapes. The sum of all weights bounds the first draw.
        int totalWeight = 0;
        for (AdsData.AdsItem item : adsItemList) {
            totalWeight += Integer.valueOf(item.getWeight());
        }
        int randomPos = 0;
        // Draws in sequence: at step i a value r is drawn uniformly from 1 to the remaining total,
        // and ad i wins if its weight is at least r; otherwise its weight is subtracted from the
        // total. This gives each ad a chance proportional to its weight. Example with weights 2,
        // 3, 5: ad 0 wins with 2/10; otherwise the total is 8 and ad 1 wins with 3/8, 3/10
        // overall; otherwise the total is 5 and ad 2 always wins, 5/10 overall.
        for (int i = 0, len = adsItemList.size(); i < len; i++) {
            // Math.random() lies in [0, 1), so floor(random * total + 1) covers 1 to total
            // inclusive.
            int randomVal = (int) Math.floor(Math.random() * totalWeight + 1);
            int curVal = Integer.valueOf(adsItemList.get(i).getWeight());
            if (curVal >= randomVal) {
                randomPos = i;
                break;
            }
            totalWeight -= Integer.valueOf(adsItemList.get(i).getWeight());
        }
        // A swap, not a move: the former first ad takes the winner's old position and the other
        // ads keep their places. When no ad wins, randomPos stays 0 and the list is unchanged.
        Collections.swap(adsItemList, randomPos, 0);
    }

    /**
     * Maps a page of collected articles through getNewsCheckModelByData, which yields the *_SELECT
     * item types. Paging is copied whether or not the page had rows; data is set only when
     * non-empty.
     */
    public NewsPageModel<List<NewsModel>> getCollectList(NewsMainData.NewsArticleData collectDatas) {
        NewsPageModel<List<NewsModel>> newsModelList = new NewsPageModel<>();
        if (null != collectDatas) {
            ArrayList<NewsModel> newsModels = new ArrayList<>();
            if (null != collectDatas.getData() && !collectDatas.getData().isEmpty()) {
                for (NewsMainData.NewsBaseData item : collectDatas.getData()) {
                    newsModels.add(getNewsCheckModelByData(item, newsModels));
                }
            }
            newsModelList.setCurrentPage(collectDatas.getCurrent_page());
            // Both branches end up storing last_page, because they differ only when current and
            // last are equal. A total equal to current marks the final page.
            if (collectDatas.getCurrent_page() == collectDatas.getLast_page()) {
                newsModelList.setTotalPage(collectDatas.getCurrent_page());
            } else {
                newsModelList.setTotalPage(collectDatas.getLast_page());
            }
            if (!newsModels.isEmpty()) {
                newsModelList.setData(newsModels);
            }
        }
        return newsModelList;
    }

    /**
     * Produces unread-count entries in a fixed order: activity, system, comment, private message.
     * A section missing from the response is left out rather than given a zero count, so list
     * positions can shift between responses.
     */
    public List<MessageModel> getMessageList(MessageData messageData) {
        List<MessageModel> messageModels = new ArrayList<>();
        if (null != messageData) {
            if (null != messageData.getActivity()) {
                MessageModel messageModel = new MessageModel();
                messageModel.setType(Constant.MessageType.ACTIVITY);
                messageModel.setNum(messageData.getActivity().getNum());
                messageModels.add(messageModel);
            }
            if (null != messageData.getSys()) {
                MessageModel messageModel = new MessageModel();
                messageModel.setType(Constant.MessageType.SYS);
                messageModel.setNum(messageData.getSys().getNum());
                messageModels.add(messageModel);
            }
            if (null != messageData.getComment()) { // 评论
                MessageModel messageModel = new MessageModel();
                messageModel.setType(Constant.MessageType.COMMENT);
                messageModel.setNum(messageData.getComment().getNum());
                messageModels.add(messageModel);
            }
            if (null != messageData.getFans_info()) { // 私信
                MessageModel messageModel = new MessageModel();
                messageModel.setType(Constant.MessageType.PRIVATE);
                messageModel.setNum(messageData.getFans_info().getNum());
                messageModels.add(messageModel);
            }
        }
        return messageModels;
    }

    /**
     * Maps message history to no-picture rows. Each item is classified in order: an article with a
     * non-empty id wins, then an activity with a non-empty id, and otherwise a plain text row.
     * getData() is iterated without a null check, so a non-null response must carry a list. Unlike
     * most page builders, this one always sets data, possibly to an empty list.
     */
    public NewsPageModel<List<NewsModel>> getHistoryMessageList(HistoryMessageData messageData) {
        NewsPageModel<List<NewsModel>> modelList = new NewsPageModel<>();
        List<NewsModel> newsModelList = new ArrayList<>();
        if (null != messageData) {
            for (HistoryMessageData.HistoryMessageItem item : messageData.getData()) {
                if (null != item.getArticle() && !TextUtils.isEmpty(item.getArticle().getId())) {
                    NewsModel newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_NO_PICTURE);
                    // Article rows use the message's objectId as row id, not the article id, and
                    // the message summary as title. The type comes from the article's type id.
                    newsModel.setId(item.getObjectId());
                    newsModel.setTitle(item.getSummary());
                    newsModel.setType(Constant.getTypeModelByTypeId(item.getArticle().getType()));
                    // An empty created_at is not skipped: DateUtil is called with an empty string,
                    // so the displayed time depends on how DateUtil handles empty input.
                    if (TextUtils.isEmpty(item.getArticle().getCreated_at())) {
                        newsModel.setTime(DateUtil.getTimeFormatText(DateUtil.getDateTime("")));

                    } else {
                        newsModel.setTime(DateUtil.getTimeFormatText(DateUtil.getDateTime(item.getArticle().getCreated_at())));
                    }
                    newsModelList.add(newsModel);
                } else if (null != item.getActivity() && !TextUtils.isEmpty(item.getActivity().getId())) {
                    NewsModel newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_NO_PICTURE);
                    newsModel.setId(item.getActivity().getId());
                    newsModel.setTitle(item.getActivity().getTitle());
                    newsModel.setType(Constant.Type.ACTIVITY);
                    newsModelList.add(newsModel);
                } else {
                    NewsModel newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_NO_PICTURE);
                    newsModel.setTitle(item.getSummary());
                    if (TextUtils.isEmpty(item.getCreated_at())) {
                        newsModel.setTime(DateUtil.getTimeFormatText(DateUtil.getDateTime("")));
                    } else {
                        newsModel.setTime(DateUtil.getTimeFormatText(DateUtil.getDateTime(item.getCreated_at())));
                    }
                    newsModelList.add(newsModel);

                }
            }
            modelList.setCurrentPage(messageData.getCurrent_page());
            // With no last-page number available, paging is inferred from next_page_url. A
            // non-empty URL sets total to current + 1 so that one more page is requested; an empty
            // one sets total equal to current. Example: current 2 with a next URL gives total 3.
            if (!TextUtils.isEmpty(messageData.getNext_page_url())) {
                modelList.setTotalPage(messageData.getCurrent_page() + 1);
            } else {
                modelList.setTotalPage(messageData.getCurrent_page());
            }
        }
        modelList.setData(newsModelList);
        return modelList;
    }

    /**
     * Maps system messages into rows with item type 1, each with title, summary as description and
     * a formatted creation time. getData() must be non-null for a non-null response. Data is
     * always set, possibly to an empty list.
     */
    public NewsPageModel<List<NewsModel>> getSysMessageList(SysMessageData messageData) {
        NewsPageModel<List<NewsModel>> modelList = new NewsPageModel<>();
        List<NewsModel> newsModelList = new ArrayList<>();
        if (null != messageData) {
            for (SysMessageData.SysMessageItem item : messageData.getData()) {
                NewsModel newsModel = new NewsModel(1);
                newsModel.setId(item.getId());
                newsModel.setTitle(item.getTitle());
                newsModel.setDescription(item.getSummary());
                newsModel.setTime(DateUtil.getTimeFormatText(DateUtil.getDateTime(item.getCreated_at())));
                newsModelList.add(newsModel);
            }
            modelList.setCurrentPage(messageData.getCurrent_page());
            modelList.setTotalPage(messageData.getLast_page());
        }
        modelList.setData(newsModelList);
        return modelList;
    }

    /**
     * Wraps the single-argument builder, then replaces its paging with the caller's page number. A
     * getNext() of 0 marks the last page (total = page); any other value means more pages (total =
     * page + 1). Example: page 3 with next 1 gives current 3 and total 4. data must be non-null.
     */
    public NewsPageModel<List<NewsModel>> getPrivateMessageList(PrivateMessageData data, int page) {
        NewsPageModel<List<NewsModel>> newsPageModel = getPrivateMessageList(data);
        newsPageModel.setCurrentPage(page);
        if (data.getNext() == 0) {
            newsPageModel.setTotalPage(page);
        } else {
            newsPageModel.setTotalPage(page + 1);
        }
        return newsPageModel;
    }

    /**
     * Maps private-message conversations. Row id is the sender id, title the sender name,
     * description the content title, source the message count as text, and url the conversation
     * id. The null check covers only the item loop: getCurrent_page is read afterwards, so data
     * must not be null.
     */
    public NewsPageModel<List<NewsModel>> getPrivateMessageList(PrivateMessageData data) {
        NewsPageModel<List<NewsModel>> modelList = new NewsPageModel<>();
        List<NewsModel> newsModelList = new ArrayList<>();
        if (null != data && null != data.getData() && !data.getData().isEmpty()) {
            for (PrivateMessageData.PrivateMessageItem item : data.getData()) {
                NewsModel newsModel = new NewsModel(1);
                newsModel.setId(item.getFromID());
                newsModel.setTitle(item.getFromName());
                newsModel.setDescription(item.getContentTitle());
                newsModel.setTime(item.getCreateTime());
                newsModel.setSource(String.valueOf(item.getCount()));
                newsModel.setUrl(item.getId());
                List<NewsImageModel> thumbnails = new ArrayList<>();
                NewsImageModel newsImageModel = new NewsImageModel();
                // With a user object, the thumbnail holds that user's avatar and the user's _id
                // goes into the image content field. Without one, only the item's head URL is
                // used.
                if (null != item.getUser()) {
                    newsImageModel.setContent(item.getUser().get_id());
                    newsImageModel.setImageUrl(item.getUser().getAvatar());
                } else {
                    newsImageModel.setImageUrl(item.getHead());
                }
                thumbnails.add(newsImageModel);
                newsModel.setThumbnails(thumbnails);
                newsModel.setTime(item.getCreateTime());
                newsModelList.add(newsModel);
            }
        }
        modelList.setCurrentPage(data.getCurrent_page());
        if (data.getCurrent_page() == data.getLast_page()) {
            modelList.setTotalPage(data.getCurrent_page());
        } else {
            modelList.setTotalPage(data.getLast_page());
        }
        if (!newsModelList.isEmpty()) {
            modelList.setData(newsModelList);
        }
        return modelList;
    }

    /**
     * Maps subscribed columns to rows with item type 1. Each row gets a column entity mirroring
     * its id and title, the share URL, and a single banner thumbnail. Paging is copied even for an
     * empty page; data is set only when non-empty.
     */
    public NewsPageModel<List<NewsModel>> getSubscribList(SubscribeData subscriptionDatas) {
        NewsPageModel<List<NewsModel>> newsModelList = new NewsPageModel<>();
        if (null != subscriptionDatas) {
            ArrayList<NewsModel> newsModels = new ArrayList<>();
            if (null != subscriptionDatas.getData() && !subscriptionDatas.getData().isEmpty()) {
                for (SubscribeData.SubscribeItem item : subscriptionDatas.getData()) {
                    NewsModel subscriptionModel = new NewsModel(1);
                    subscriptionModel.setId(item.getId());
                    subscriptionModel.setTitle(item.getTitle());
                    subscriptionModel.setDescription(item.getDescription());
                    subscriptionModel.setShareUrl(item.getShare_url());
                    NewsColumnModel columnModel = new NewsColumnModel();
                    columnModel.setId(item.getId());
                    columnModel.setTitle(item.getTitle());
                    subscriptionModel.setColumEntity(columnModel);

                    List<NewsImageModel> newsImageModels = new ArrayList<>();
                    NewsImageModel imageModel = new NewsImageModel();
                    imageModel.setImageUrl(item.getBanner());
                    newsImageModels.add(imageModel);
                    subscriptionModel.setThumbnails(newsImageModels);
                    newsModels.add(subscriptionModel);
                }
            }
            newsModelList.setCurrentPage(subscriptionDatas.getCurrent_page());
            if (subscriptionDatas.getCurrent_page() == subscriptionDatas.getLast_page()) {
                newsModelList.setTotalPage(subscriptionDatas.getCurrent_page());
            } else {
                newsModelList.setTotalPage(subscriptionDatas.getLast_page());
            }
            if (!newsModels.isEmpty()) {
                newsModelList.setData(newsModels);
            }
        }
        return newsModelList;
    }

    /**
     * Maps the users someone follows. An item with a null user still yields a blank row with item
     * type 1, so the row count matches the response. Empty introductions get a fixed placeholder,
     * and the author model repeats id, nickname and head image.
     */
    public NewsPageModel<List<NewsModel>> getFollowUserList(FansListData followListData) {
        NewsPageModel<List<NewsModel>> newsModelList = new NewsPageModel<>();
        if (null != followListData) {
            ArrayList<NewsModel> newsModels = new ArrayList<>();
            if (null != followListData.getData() && !followListData.getData().isEmpty()) {
                for (FansData item : followListData.getData()) {
                    NewsModel subscriptionModel = new NewsModel(1);
                    if (null != item.getUser()) {
                        subscriptionModel.setId(item.getUser().getId());
                        subscriptionModel.setTitle(item.getUser().getNickName());
                        if (TextUtils.isEmpty(item.getUser().getIntroduction())) {
                            subscriptionModel.setDescription("暂无简介");
                        } else {
                            subscriptionModel.setDescription(item.getUser().getIntroduction());
                        }
                        AuthorModel authorModel = new AuthorModel();
                        authorModel.setId(item.getUser().getId());
                        authorModel.setName(item.getUser().getNickName());
                        authorModel.setImageUrl(item.getUser().getHead());
                        subscriptionModel.setAuthorModel(authorModel);
                        List<NewsImageModel> newsImageModels = new ArrayList<>();
                        NewsImageModel imageModel = new NewsImageModel();
                        imageModel.setImageUrl(item.getUser().getHead());
                        newsImageModels.add(imageModel);
                        subscriptionModel.setThumbnails(newsImageModels);
                    }
                    newsModels.add(subscriptionModel);
                }
            }
            newsModelList.setCurrentPage(followListData.getCurrent_page());
            if (followListData.getCurrent_page() == followListData.getLast_page()) {
                newsModelList.setTotalPage(followListData.getCurrent_page());
            } else {
                newsModelList.setTotalPage(followListData.getLast_page());
            }
            if (!newsModels.isEmpty()) {
                newsModelList.setData(newsModels);
            }
        }
        return newsModelList;
    }

    /**
     * Maps fans. Null items are skipped, but every non-null item must have a user. Unlike
     * getFollowUserList, the author model here also copies isattention into is_follow.
     */
    public NewsPageModel<List<NewsModel>> getFollowFansList(FansListData followListData) {
        NewsPageModel<List<NewsModel>> newsModelList = new NewsPageModel<>();
        if (null != followListData) {
            ArrayList<NewsModel> newsModels = new ArrayList<>();
            if (null != followListData.getData() && !followListData.getData().isEmpty()) {
                for (FansData item : followListData.getData()) {
                    NewsModel subscriptionModel = new NewsModel(1);
                    if (null != item) {
                        subscriptionModel.setId(item.getUser().getId());
                        subscriptionModel.setTitle(item.getUser().getNickName());
                        if (TextUtils.isEmpty(item.getUser().getIntroduction())) {
                            subscriptionModel.setDescription("暂无简介");
                        } else {
                            subscriptionModel.setDescription(item.getUser().getIntroduction());
                        }
                        AuthorModel authorModel = new AuthorModel();
                        authorModel.setId(item.getUser().getId());
                        authorModel.setName(item.getUser().getNickName());
                        authorModel.setImageUrl(item.getUser().getHead());
                        authorModel.setIs_follow(item.getIsattention());
                        subscriptionModel.setAuthorModel(authorModel);
                        List<NewsImageModel> newsImageModels = new ArrayList<>();
                        NewsImageModel imageModel = new NewsImageModel();
                        imageModel.setImageUrl(item.getUser().getHead());
                        newsImageModels.add(imageModel);
                        subscriptionModel.setThumbnails(newsImageModels);
                        newsModels.add(subscriptionModel);
                    }

                }
            }
            newsModelList.setCurrentPage(followListData.getCurrent_page());
            if (followListData.getCurrent_page() == followListData.getLast_page()) {
                newsModelList.setTotalPage(followListData.getCurrent_page());
            } else {
                newsModelList.setTotalPage(followListData.getLast_page());
            }
            if (!newsModels.isEmpty()) {
                newsModelList.setData(newsModels);
            }
        }
        return newsModelList;
    }

    /**
     * Maps followed reporters. The two ids differ: the row id is the follow record's id, while the
     * author model's id is reporterID. Empty reporter info gets the placeholder text.
     */
    public NewsPageModel<List<NewsModel>> getFollowReporterList(FollowReporterListData followListData) {
        NewsPageModel<List<NewsModel>> newsModelList = new NewsPageModel<>();
        if (null != followListData) {
            ArrayList<NewsModel> newsModels = new ArrayList<>();
            if (null != followListData.getData() && !followListData.getData().isEmpty()) {
                for (FollowReporterListData.ReporterUser item : followListData.getData()) {
                    NewsModel subscriptionModel = new NewsModel(1);
                    subscriptionModel.setId(item.getId());
                    subscriptionModel.setTitle(item.getName());
                    if (TextUtils.isEmpty(item.getReporterInfo())) {
                        subscriptionModel.setDescription("暂无简介");
                    } else {
                        subscriptionModel.setDescription(item.getReporterInfo());
                    }
                    AuthorModel authorModel = new AuthorModel();
                    authorModel.setId(item.getReporterID());
                    authorModel.setName(item.getName());
                    authorModel.setImageUrl(item.getReporterPic());
                    subscriptionModel.setAuthorModel(authorModel);
                    List<NewsImageModel> newsImageModels = new ArrayList<>();
                    NewsImageModel imageModel = new NewsImageModel();
                    imageModel.setImageUrl(item.getReporterPic());
                    newsImageModels.add(imageModel);
                    subscriptionModel.setThumbnails(newsImageModels);
                    newsModels.add(subscriptionModel);
                }
            }
            newsModelList.setCurrentPage(followListData.getCurrent_page());
            if (followListData.getCurrent_page() == followListData.getLast_page()) {
                newsModelList.setTotalPage(followListData.getCurrent_page());
            } else {
                newsModelList.setTotalPage(followListData.getLast_page());
            }
            if (!newsModels.isEmpty()) {
                newsModelList.setData(newsModels);
            }
        }
        return newsModelList;
    }

    /**
     * Maps a complete, unpaged subscription list. Current and total page are both fixed to 1, so
     * the list reads as a single final page. The banner goes into both the column entity image and
     * the thumbnail. A null list returns an empty page without paging.
     */
    public NewsPageModel<List<NewsModel>> getSubscribListAll(List<SubscribeData.SubscribeItem> item_all) {
        NewsPageModel<List<NewsModel>> newsModelList = new NewsPageModel<>();
        if (null != item_all) {
            ArrayList<NewsModel> newsModels = new ArrayList<>();
            for (SubscribeData.SubscribeItem item : item_all) {
                NewsModel subscriptionModel = new NewsModel(1);
                subscriptionModel.setId(item.getId());
                subscriptionModel.setTitle(item.getTitle());
                subscriptionModel.setDescription(item.getDescription());
                subscriptionModel.setShareUrl(item.getShare_url());
                NewsColumnModel columnModel = new NewsColumnModel();
                columnModel.setId(item.getId());
                columnModel.setTitle(item.getTitle());
                columnModel.setImageUrl(item.getBanner());
                subscriptionModel.setColumEntity(columnModel);

                List<NewsImageModel> newsImageModels = new ArrayList<>();
                NewsImageModel imageModel = new NewsImageModel();
                imageModel.setImageUrl(item.getBanner());
                newsImageModels.add(imageModel);
                subscriptionModel.setThumbnails(newsImageModels);
                newsModels.add(subscriptionModel);
            }

            newsModelList.setCurrentPage(1);
            newsModelList.setTotalPage(1);
            if (!newsModels.isEmpty()) {
                newsModelList.setData(newsModels);
            }
        }
        return newsModelList;
    }

    /**
     * Row id is memberid, and title and thumbnail come from the nested user, which must be
     * non-null for every item.
     */
    public NewsPageModel<List<NewsModel>> getFollowerList(FollowData followModels) {
        NewsPageModel<List<NewsModel>> newsModelList = new NewsPageModel<>();
        if (null != followModels) {
            ArrayList<NewsModel> newsModels = new ArrayList<>();
            if (null != followModels.getData() && !followModels.getData().isEmpty()) {
                for (FollowData.FollowItem item : followModels.getData()) {
                    NewsModel newsModel = new NewsModel(1);
                    newsModel.setId(item.getMemberid());
                    newsModel.setTitle(item.getUser().getNickName());
                    List<NewsImageModel> newsImageModels = new ArrayList<>();
                    NewsImageModel imageModel = new NewsImageModel();
                    imageModel.setImageUrl(item.getUser().getHead());
                    newsImageModels.add(imageModel);
                    newsModel.setThumbnails(newsImageModels);
                    newsModels.add(newsModel);
                }
            }
            newsModelList.setCurrentPage(followModels.getCurrent_page());
            if (followModels.getCurrent_page() == followModels.getLast_page()) {
                newsModelList.setTotalPage(followModels.getCurrent_page());
            } else {
                newsModelList.setTotalPage(followModels.getLast_page());
            }
            if (!newsModels.isEmpty()) {
                newsModelList.setData(newsModels);
            }
        }
        return newsModelList;
    }

    /**
     * Maps activities to activity title rows. current_page arrives as a string and is parsed with
     * Integer.parseInt, which throws NumberFormatException on non-numeric text. Total page follows
     * next_page_url: empty means the current page is the last, otherwise current + 1. Paging is
     * set only when there are items.
     */
    public NewsPageModel<List<NewsModel>> getNewsPageModel(ActivityDataEntity activityMainData) {
        NewsPageModel<List<NewsModel>> newsModelList = new NewsPageModel<>();
        if (null != activityMainData) {
            ArrayList<NewsModel> newsModels = new ArrayList<>();
            if (null != activityMainData.getData() && !activityMainData.getData().isEmpty()) {
                for (ActivityEntity newsBaseData : activityMainData.getData()) {
                    newsModels.add(getActivityNewsModel(newsBaseData));
                }
                newsModelList.setCurrentPage(Integer.parseInt(activityMainData.getCurrent_page()));
                if (TextUtils.isEmpty(activityMainData.getNext_page_url())) {
                    newsModelList.setTotalPage(newsModelList.getCurrentPage());
                } else {
                    newsModelList.setTotalPage(newsModelList.getCurrentPage() + 1);
                }
            }
            if (!newsModels.isEmpty()) {
                newsModelList.setData(newsModels);
            }
        }
        return newsModelList;
    }

    /**
     * Same as the ActivityDataEntity overload, except that each row comes from
     * getActivityNewsModelNew and so uses TYPE_ACTIVITY_LIST_TABLES.
     */
    public NewsPageModel<List<NewsModel>> getNewsPageModelNew(ActivityDataEntity activityMainData) {
        NewsPageModel<List<NewsModel>> newsModelList = new NewsPageModel<>();
        if (null != activityMainData) {
            ArrayList<NewsModel> newsModels = new ArrayList<>();
            if (null != activityMainData.getData() && !activityMainData.getData().isEmpty()) {
                for (ActivityEntity newsBaseData : activityMainData.getData()) {
                    newsModels.add(getActivityNewsModelNew(newsBaseData));
                }
                newsModelList.setCurrentPage(Integer.parseInt(activityMainData.getCurrent_page()));
                if (TextUtils.isEmpty(activityMainData.getNext_page_url())) {
                    newsModelList.setTotalPage(newsModelList.getCurrentPage());
                } else {
                    newsModelList.setTotalPage(newsModelList.getCurrentPage() + 1);
                }
            }
            if (!newsModels.isEmpty()) {
                newsModelList.setData(newsModels);
            }
        }
        return newsModelList;
    }

    /**
     * Maps user search results. Empty introductions get the placeholder, attention is copied into
     * is_follow, and memberuid is copied too. Paging is set for any non-null response.
     */
    public NewsPageModel<List<NewsModel>> getUserList(UserDataEntity userData) {
        NewsPageModel<List<NewsModel>> newsModelList = new NewsPageModel<>();
        if (null != userData) {
            ArrayList<NewsModel> newsModels = new ArrayList<>();
            if (null != userData.getData() && !userData.getData().isEmpty()) {
                for (UserDataEntity.UserEntity item : userData.getData()) {
                    NewsModel subscriptionModel = new NewsModel(1);
                    subscriptionModel.setId(item.getId());
                    subscriptionModel.setTitle(item.getNickname());
                    if (TextUtils.isEmpty(item.getIntroduction())) {
                        subscriptionModel.setDescription("暂无简介");
                    } else {
                        subscriptionModel.setDescription(item.getIntroduction());
                    }
                    AuthorModel authorModel = new AuthorModel();
                    authorModel.setId(item.getId());
                    authorModel.setName(item.getNickname());
                    authorModel.setImageUrl(item.getHead());
                    authorModel.setIs_follow(item.getAttention());
                    authorModel.setMemberuId(item.getMemberuid());
                    subscriptionModel.setAuthorModel(authorModel);
                    List<NewsImageModel> newsImageModels = new ArrayList<>();
                    NewsImageModel imageModel = new NewsImageModel();
                    imageModel.setImageUrl(item.getHead());
                    newsImageModels.add(imageModel);
                    subscriptionModel.setThumbnails(newsImageModels);
                    newsModels.add(subscriptionModel);
                }
            }
            newsModelList.setCurrentPage(userData.getCurrent_page());
            if (userData.getCurrent_page() == userData.getLast_page()) {
                newsModelList.setTotalPage(userData.getCurrent_page());
            } else {
                newsModelList.setTotalPage(userData.getLast_page());
            }
            if (!newsModels.isEmpty()) {
                newsModelList.setData(newsModels);
            }
        }
        return newsModelList;
    }

    /**
     * Maps the activity list of an activity-list response without paging, so current and total
     * page stay at NewsPageModel's defaults.
     */
    public NewsPageModel<List<NewsModel>> getNewsPageActivityModel(ActivityDataListEntity activityMainData) {
        NewsPageModel<List<NewsModel>> newsModelList = new NewsPageModel<>();
        if (null != activityMainData) {
            ArrayList<NewsModel> newsModels = new ArrayList<>();
            if (null != activityMainData.getActivity() && !activityMainData.getActivity().isEmpty()) {
                for (ActivityEntity newsBaseData : activityMainData.getActivity()) {
                    newsModels.add(getActivityNewsModel(newsBaseData));
                }
            }
            if (!newsModels.isEmpty()) {
                newsModelList.setData(newsModels);
            }
        }
        return newsModelList;
    }

    /**
     * Maps collected activities. s is passed to each row; when it equals the REFUS collect type,
     * rows use the refused item type and show the review opinion. No paging is set.
     */
    public NewsPageModel<List<NewsModel>> getNewsPageCollectActivityModel(CollectActivityDataEntity activityMainData, String s) {
        NewsPageModel<List<NewsModel>> newsModelList = new NewsPageModel<>();
        if (null != activityMainData) {
            ArrayList<NewsModel> newsModels = new ArrayList<>();
            if (null != activityMainData.getData()&&!activityMainData.getData().isEmpty()) {
                for (CollectActivityDataEntity.CollectActivityEntity newsBaseData : activityMainData.getData()) {
                    newsModels.add(getCollectActivityNewsModel(newsBaseData, s));
                }
            }
            if (!newsModels.isEmpty()) {
                newsModelList.setData(newsModels);
            }
        }
        return newsModelList;
    }

    /**
     * Builds an audio channel page in a fixed order: headline banner, a row of recommended
     * collections, an interval and a fixed header, then the paged article list. The interval and
     * header are added only when collections exist. Paging comes from the article block when it is
     * present.
     */
    public NewsPageModel<List<NewsModel>> getNewsPageModelByYT(NewsAudioMainData newsAudioMainData) {
        NewsPageModel<List<NewsModel>> newsModelList = new NewsPageModel<>();
        if (null != newsAudioMainData) {
            ArrayList<NewsModel> newsModels = new ArrayList<>();
            if (null != newsAudioMainData.getArticle_top() && !newsAudioMainData.getArticle_top().isEmpty()) {
                newsModels.add(getNewsModelTop(newsAudioMainData.getArticle_top()));
            }
            if (null != newsAudioMainData.getColumn() && !newsAudioMainData.getColumn().isEmpty()) {
                // Container row whose listEntity holds one child per collection; each child shows
                // its article count as source text and its big icon as its only thumbnail. The
                // container's column entity has the fixed id "1" and a fixed title.
                NewsModel newsModel = new NewsModel(NewsModel.TYPE_AUDIO_LIST_TABLES);
                ArrayList<NewsModel> newsModel1 = new ArrayList<>();
                for (ListenEntity.ListenArticleModel card : newsAudioMainData.getColumn()) {
                    NewsModel item = new NewsModel(NewsModel.TYPE_AUDIO_LIST_TABLES);
                    item.setId(card.getId());
                    item.setTitle(card.getName());
                    item.setType(Constant.Type.AUDIO);
                    // Example: an articleCount of 12 yields the source text "共计12条".
                    item.setSource("共计".concat(String.valueOf(card.getArticleCount())).concat("条"));
                    List<NewsImageModel> newsImageModels = new ArrayList<>();
                    NewsImageModel imageModel = new NewsImageModel();
                    imageModel.setImageUrl(card.getIconBig());
                    newsImageModels.add(imageModel);
                    item.setThumbnails(newsImageModels);
                    newsModel1.add(item);
                }
                newsModel.setListEntity(newsModel1);
                NewsColumnModel columnModel = new NewsColumnModel();
                columnModel.setId("1");
                columnModel.setTitle("推荐合辑");
                newsModel.setColumEntity(columnModel);
                newsModels.add(newsModel);

                NewsModel intervalModel = new NewsModel(NewsModel.TYPE_INTERVAL);
                newsModels.add(intervalModel);
                NewsModel columnHeadModel = new NewsModel(NewsModel.TYPE_SMALL_COLUMN_HEAD_ITEM);
                columnHeadModel.setTitle("最新");
                newsModels.add(columnHeadModel);
            }
            if (null != newsAudioMainData.getArticle()) {
                newsModelList.setCurrentPage(newsAudioMainData.getArticle().getCurrent_page());
                newsModelList.setTotalPage(newsAudioMainData.getArticle().getLast_page());
                if (null != newsAudioMainData.getArticle().getData() && !newsAudioMainData.getArticle().getData().isEmpty()) {
                    for (NewsMainData.NewsBaseData item : newsAudioMainData.getArticle().getData()) {
                        NewsModel newsModel;
                        // An aisneedtitleimage of exactly "1" selects the no-picture row; anything
                        // else uses the audio title row.
                        if ("1".equals(item.getAisneedtitleimage())) {
                            newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_NO_PICTURE);
                        } else {
                            newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_YT_AUDIO_TITLE);

                        }
                        // setAttributeEntity chooses the URL from the article's own type (video
                        // URL for VIDEO, none for ACTIVITY, aUrl otherwise) before the type is
                        // forced to AUDIO below. The URL therefore reflects the original type.
                        setAttributeEntity(newsModel, item);
                        // A vresourcetype of "2" replaces the source with a fixed label. This only
                        // takes effect because it runs after setAttributeEntity, which would
                        // otherwise overwrite the source.
                        if ("2".equals(item.getVresourcetype())) {
                            newsModel.setSource("喜马拉雅");
                        }
                        newsModel.setType(Constant.Type.AUDIO);
                        newsModels.add(newsModel);
                    }
                }
            }
            if (!newsModels.isEmpty()) {
                newsModelList.setData(newsModels);
            }
        }
        return newsModelList;
    }

    /**
     * Builds a flat list for loading more audio, with no paging, interval or header. Articles go
     * through getNewsModelByData with a null list, so no special-topic headers are inserted; a
     * special-topic item with children still returns only its first child.
     */
    public List<NewsModel> getNewsPageModelMore(NewsAudioMainData newsAudioMainData) {
        ArrayList<NewsModel> newsModels = new ArrayList<>();
        if (null != newsAudioMainData) {
            if (null != newsAudioMainData.getArticle_top() && !newsAudioMainData.getArticle_top().isEmpty()) {
                newsModels.add(getNewsModelTop(newsAudioMainData.getArticle_top()));
            }
            if (null != newsAudioMainData.getColumn() && !newsAudioMainData.getColumn().isEmpty()) {
                NewsModel newsModel = new NewsModel(NewsModel.TYPE_AUDIO_LIST_TABLES);
                ArrayList<NewsModel> newsModel1 = new ArrayList<>();
                for (ListenEntity.ListenArticleModel card : newsAudioMainData.getColumn()) {
                    NewsModel item = new NewsModel(NewsModel.TYPE_AUDIO_LIST_TABLES);
                    item.setId(card.getId());
                    item.setTitle(card.getName());
                    item.setType(Constant.Type.AUDIO);
                    item.setSource("共计".concat(String.valueOf(card.getArticleCount())).concat("条"));
                    List<NewsImageModel> newsImageModels = new ArrayList<>();
                    NewsImageModel imageModel = new NewsImageModel();
                    imageModel.setImageUrl(card.getIconBig());
                    newsImageModels.add(imageModel);
                    item.setThumbnails(newsImageModels);
                    newsModel1.add(item);
                }
                newsModel.setListEntity(newsModel1);
                NewsColumnModel columnModel = new NewsColumnModel();
                columnModel.setId("1");
                columnModel.setTitle("推荐合辑");
                newsModel.setColumEntity(columnModel);
                newsModels.add(newsModel);


            }
            if (null != newsAudioMainData.getArticle()) {
                if (null != newsAudioMainData.getArticle().getData() && !newsAudioMainData.getArticle().getData().isEmpty()) {
                    for (NewsMainData.NewsBaseData item : newsAudioMainData.getArticle().getData()) {
                        NewsModel newsModel = getNewsModelByData(item, null);
                        newsModel.setType(Constant.Type.AUDIO);
                        newsModels.add(newsModel);
                    }
                }
            }
        }
        return newsModels;
    }

    /**
     * Maps more audio collections into audio title rows, each showing the collection's article
     * count. Returns an empty list when the response, its article block or its data is missing or
     * empty.
     */
    public List<NewsModel> getNewsPageModelMore(ListenEntity listenMainData) {
        ArrayList<NewsModel> newsModels = new ArrayList<>();
        if (null != listenMainData && null != listenMainData.getArticle() && null != listenMainData.getArticle().getData() && !listenMainData.getArticle().getData().isEmpty()) {
            for (ListenEntity.ListenArticleModel bean : listenMainData.getArticle().getData()) {
                NewsModel newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_AUDIO_TITLE);
                newsModel.setId(bean.getId());
                newsModel.setTitle(bean.getName());
                newsModel.setType(Constant.Type.AUDIO);
                newsModel.setSource("共计".concat(String.valueOf(bean.getArticleCount())).concat("条"));
                List<NewsImageModel> imageModels = new ArrayList<>();
                NewsImageModel imageModel = new NewsImageModel();
                imageModel.setImageUrl(bean.getIconBig());
                imageModels.add(imageModel);
                newsModel.setThumbnails(imageModels);
                newsModels.add(newsModel);
            }
        }
        return newsModels;
    }


    /**
     * Builds the main news list page. Rows are appended in this order: the e-study block, the
     * headline banner, the paged article list, then a search-style data list. Paging is set from
     * the article block, but when data is present its start/numFound paging is applied afterwards
     * and replaces it.
     */
    public NewsPageModel<List<NewsModel>> getNewsPageModel(NewsMainData newsMainData) {
        NewsPageModel<List<NewsModel>> newsModelList = new NewsPageModel<>();
        if (null != newsMainData) {
            ArrayList<NewsModel> newsModels = new ArrayList<>();
            if (null != newsMainData.getEStudyArticel() && !newsMainData.getEStudyArticel().isEmpty()) {// 易学推荐
                newsModels.add(getNewsModelES(newsMainData.getEStudyArticel()));
            }
            if (null != newsMainData.getArticle_top() && !newsMainData.getArticle_top().isEmpty()) {// 头条
                newsModels.add(getNewsModelTop(newsMainData.getArticle_top()));
            }
            if (null != newsMainData.getArticle()) {
                newsModelList.setCurrentPage(newsMainData.getArticle().getCurrent_page());
                newsModelList.setTotalPage(newsMainData.getArticle().getLast_page());
                if (null != newsMainData.getArticle().getData() && !newsMainData.getArticle().getData().isEmpty()) {
                    for (NewsMainData.NewsBaseData newsBaseData : newsMainData.getArticle().getData()) {
                        newsModels.add(getNewsModelByData(newsBaseData, newsModels));
                    }
                }
            }
            if (null != newsMainData.getData()) {
                newsModelList.setCurrentPage(newsMainData.getStart());
                // Checked before the data rows are added, so newsModels.size() here counts only
                // the rows already built from the blocks above, banners included, and not the data
                // rows.
                if (newsMainData.getNumFound() <= newsMainData.getStart() + newsModels.size()) {
                    newsModelList.setTotalPage(newsMainData.getStart());
                } else {
                    newsModelList.setTotalPage(newsMainData.getNumFound());
                }
                for (NewsMainData.NewsBaseData newsBaseData : newsMainData.getData()) {
                    newsModels.add(getNewsModelByData(newsBaseData, newsModels));
                }
            }
            if (!newsModels.isEmpty()) {
                newsModelList.setData(newsModels);
            }
            // refreshNumber is copied as the count of new items even when no rows were produced.
            newsModelList.setNewNum(newsMainData.getRefreshNumber());
        }
        return newsModelList;
    }

    /**
     * Builds a subscription feed page whose paging follows the caller's pageIndex. Any non-empty
     * articles list sets total to pageIndex + 1, so another page is requested; an empty list sets
     * total equal to pageIndex, which ends paging. Example: pageIndex 2 with articles gives
     * current 2 and total 3.
     */
    public NewsPageModel<List<NewsModel>> getNewsPageModel(SubscriptionData newsMainData, int pageIndex) {
        NewsPageModel<List<NewsModel>> newsModelList = new NewsPageModel<>();
        if (null != newsMainData) {
            ArrayList<NewsModel> newsModels = new ArrayList<>();
            if (null != newsMainData.getArticle_top() && !newsMainData.getArticle_top().isEmpty()) {// 头条
                newsModels.add(getNewsModelTop(newsMainData.getArticle_top()));
            }
            if (null != newsMainData.getArticles() && !newsMainData.getArticles().isEmpty()) {
                newsModelList.setCurrentPage(pageIndex);
                newsModelList.setTotalPage(pageIndex + 1);
                if (null != newsMainData.getArticles() && !newsMainData.getArticles().isEmpty()) {
                    for (NewsMainData.NewsBaseData data : newsMainData.getArticles()) {

                        // A template 5 item with children is expanded in place: an interval row,
                        // then a column header row carrying the item's id and title, then each
                        // child mapped on its own. Other items, including template 5 items without
                        // children, go through getNewsModelByData once.
                        if (data.getTemplate() == 5 && null != data.getArticle() && !data.getArticle().isEmpty()) {
                            NewsModel intervalModel = new NewsModel(NewsModel.TYPE_INTERVAL);
                            newsModels.add(intervalModel);
                            NewsModel columnHeadModel = new NewsModel(NewsModel.TYPE_SMALL_COLUMN_HEAD_ITEM);
                            columnHeadModel.setId(data.getId());
                            columnHeadModel.setTitle(data.getTitle());
                            NewsColumnModel specialColumModel = new NewsColumnModel();
                            specialColumModel.setId(data.getId());
                            specialColumModel.setTitle(data.getTitle());
                            columnHeadModel.setColumEntity(specialColumModel);
                            newsModels.add(columnHeadModel);
                            for (NewsMainData.NewsBaseData newsBaseData : data.getArticle()) {
                                newsModels.add(getNewsModelByData(newsBaseData, newsModels));
                            }
                        } else {
                            newsModels.add(getNewsModelByData(data, newsModels));
                        }
                    }
                }
            } else {
                newsModelList.setCurrentPage(pageIndex);
                newsModelList.setTotalPage(pageIndex);
            }
            if (!newsModels.isEmpty()) {
                newsModelList.setData(newsModels);
            }
        }
        return newsModelList;
    }

    /**
     * Maps an audio collection list. The data list must be non-null but may be empty; data is set
     * even when empty, and paging comes from the article block.
     */
    public NewsPageModel<List<NewsModel>> getNewsPageModel(ListenEntity listenMainData) {
        NewsPageModel<List<NewsModel>> newsModelList = new NewsPageModel<>();
        if (null != listenMainData && null != listenMainData.getArticle() && null != listenMainData.getArticle().getData()) {
            List<NewsModel> newsModels = new ArrayList<>();
            for (ListenEntity.ListenArticleModel bean : listenMainData.getArticle().getData()) {
                NewsModel newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_AUDIO_TITLE);
                newsModel.setId(bean.getId());
                newsModel.setTitle(bean.getName());
                newsModel.setType(Constant.Type.AUDIO);
                newsModel.setSource("共计".concat(String.valueOf(bean.getArticleCount())).concat("条"));
                List<NewsImageModel> imageModels = new ArrayList<>();
                NewsImageModel imageModel = new NewsImageModel();
                imageModel.setImageUrl(bean.getIconBig());
                imageModels.add(imageModel);
                newsModel.setThumbnails(imageModels);
                newsModels.add(newsModel);
            }
            newsModelList.setData(newsModels);
            newsModelList.setTotalPage(listenMainData.getArticle().getLast_page());
            newsModelList.setCurrentPage(listenMainData.getArticle().getCurrent_page());
        }
        return newsModelList;
    }

    /**
     * Maps short videos. The row id is member_id, and the time is the numeric video_time as text
     * rather than a formatted date. Every video must have a user, which fills the author model
     * together with the follow state from isattention. Data is set even when empty.
     */
    public NewsPageModel<List<NewsModel>> getNewsPageModel(ShotVideoEntity shotVideoEntity) {
        NewsPageModel<List<NewsModel>> newsModelList = new NewsPageModel<>();
        if (null != shotVideoEntity && null != shotVideoEntity.getData()) {
            List<NewsModel> newsModels = new ArrayList<>();
            for (ShotVideoEntity.ShotVideoModel bean : shotVideoEntity.getData()) {
                NewsModel newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_SHOT_VIDEO);
                newsModel.setId(bean.getMember_id());
                newsModel.setTitle(bean.getVideo_name());
                newsModel.setType(Constant.Type.SHOT);
                newsModel.setTime(String.valueOf(bean.getVideo_time()));
                newsModel.setUrl(bean.getVideo_url());
                List<NewsImageModel> imageModels = new ArrayList<>();
                NewsImageModel imageModel = new NewsImageModel();
                imageModel.setImageUrl(bean.getPicture_url());
                imageModels.add(imageModel);
                newsModel.setThumbnails(imageModels);
                AuthorModel authorModel = new AuthorModel();
                authorModel.setId(bean.getUser().getId());
                authorModel.setName(bean.getUser().getNickName());
                authorModel.setImageUrl(bean.getUser().getHead());
                authorModel.setIs_follow(bean.getIsattention());
                newsModel.setAuthorModel(authorModel);
                newsModels.add(newsModel);
            }
            newsModelList.setData(newsModels);
            newsModelList.setTotalPage(shotVideoEntity.getLast_page());
            newsModelList.setCurrentPage(shotVideoEntity.getCurrent_page());
        }
        return newsModelList;
    }


    /**
     * Builds the photo channel page: the headline banner first, then each article as a big-picture
     * row. Paging comes from the article block.
     */
    public NewsPageModel<List<NewsModel>> getNewsPhotoPageModel(NewsMainData newsMainData) {
        NewsPageModel<List<NewsModel>> newsModelList = new NewsPageModel<>();
        if (null != newsMainData) {
            ArrayList<NewsModel> newsModels = new ArrayList<>();
            if (null != newsMainData.getArticle_top() && !newsMainData.getArticle_top().isEmpty()) {// 头条
                newsModels.add(getNewsModelTop(newsMainData.getArticle_top()));
            }
            if (null != newsMainData.getArticle()) {
                newsModelList.setCurrentPage(newsMainData.getArticle().getCurrent_page());
                newsModelList.setTotalPage(newsMainData.getArticle().getLast_page());
                if (null != newsMainData.getArticle().getData() && !newsMainData.getArticle().getData().isEmpty()) {
                    for (NewsMainData.NewsBaseData newsBaseData : newsMainData.getArticle().getData()) {
                        newsModels.add(getNewsPhotoModel(newsBaseData));
                    }
                }
            }
            if (!newsModels.isEmpty()) {
                newsModelList.setData(newsModels);
            }
        }
        return newsModelList;
    }

    /**
     * Maps a person's photo albums. dataBeanX and its data list must both be non-null. Paging is
     * copied first and data is always set, possibly to an empty list.
     */
    public NewsPageModel<List<NewsModel>> getPhotoPageModel(PersonModel.AtlasmaterialBean dataBeanX) {
        NewsPageModel<List<NewsModel>> newsModelList = new NewsPageModel<>();
        ArrayList<NewsModel> newsModels = new ArrayList<>();
        newsModelList.setCurrentPage(dataBeanX.getCurrent_page());
        newsModelList.setTotalPage(dataBeanX.getLast_page());
        if (dataBeanX.getData().size() > 0) {
            for (PersonModel.AtlasmaterialBean.DataBeanXX dataBeanXX : dataBeanX.getData()) {
                newsModels.add(getPhotoModel(dataBeanXX));
            }
        }
        newsModelList.setData(newsModels);
        return newsModelList;
    }

    /**
     * Maps a person's activity materials with the same rules as getPhotoPageModel: non-null input
     * and data list, paging copied first, and data always set.
     */
    public NewsPageModel<List<NewsModel>> getActivityPageModel(PersonModel.AvtivitymaterialBean dataBeanX) {
        NewsPageModel<List<NewsModel>> newsModelList = new NewsPageModel<>();
        ArrayList<NewsModel> newsModels = new ArrayList<>();
        newsModelList.setCurrentPage(dataBeanX.getCurrent_page());
        newsModelList.setTotalPage(dataBeanX.getLast_page());
        if (dataBeanX.getData().size() > 0) {
            for (PersonModel.AvtivitymaterialBean.DataBeanX dataBeanXX : dataBeanX.getData()) {
                newsModels.add(getActivityModel(dataBeanXX));
            }
        }
        newsModelList.setData(newsModels);
        return newsModelList;
    }

    /**
     * Maps a person's videos to single-item video rows typed SHOT_SHOT. No id is set on the rows,
     * and the time is createtime converted to text without formatting.
     */
    public NewsPageModel<List<NewsModel>> getPaiKePageModel(PersonModel.MaterialBean bean) {
        NewsPageModel<List<NewsModel>> newsModelList = new NewsPageModel<>();
        if (null != bean && null != bean.getData()) {
            List<NewsModel> newsModels = new ArrayList<>();
            for (PersonModel.MaterialBean.DataBean video : bean.getData()) {
                NewsModel newsModel = new NewsModel(NewsModel.TYPE_SINGLE_ITEM_SHOT_VIDEO);
                newsModel.setTitle(video.getVideo_name());
                newsModel.setType(Constant.Type.SHOT_SHOT);
                newsModel.setTime(String.valueOf(video.getCreatetime()));
                newsModel.setUrl(video.getVideo_url());
                List<NewsImageModel> imageModels = new ArrayList<>();
                NewsImageModel imageModel = new NewsImageModel();
                imageModel.setImageUrl(video.getPicture_url());
                imageModels.add(imageModel);
                newsModel.setThumbnails(imageModels);
                newsModels.add(newsModel);
            }
            newsModelList.setData(newsModels);
            newsModelList.setTotalPage(bean.getLast_page());
            newsModelList.setCurrentPage(bean.getCurrent_page());
        }
        return newsModelList;
    }


    /**
     * Maps a template number to an item type: 2 to PICTURE_BOOK, 3 to PICTURE_BIG, 4 to
     * SHOT_VIDEO, 5 to NO_PICTURE, 6 to SHORT_PICTURE. Any other value, including 0 and 1, maps to
     * LEFT_IMAGE.
     */
    private NewsModel getNewsModelByTemplate(int templet) {
        NewsModel newsModel = null;
        if (2 == templet) {
            newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_PICTURE_BOOK);
        } else if (3 == templet) {
            newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_PICTURE_BIG);
        } else if (4 == templet) {
            newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_SHOT_VIDEO);
        } else if (5 == templet) {
            newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_NO_PICTURE);
        } else if (6 == templet) {
            newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_SHORT_PICTURE);
        } else {
            newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_LEFT_IMAGE);
        }

        return newsModel;
    }


    /**
     * Activity material rows use the big-picture item type and the DataBeanX overload of
     * setAttributeEntity.
     */
    private NewsModel getActivityModel(PersonModel.AvtivitymaterialBean.DataBeanX barbean) {
        NewsModel newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_PICTURE_BIG);
        setAttributeEntity(newsModel, barbean);
        return newsModel;
    }

    /**
     * The row id is activity_id, not the material id. Type 1 marks a video, which gets the video
     * URL and SHOT_VIDEO; any other type is a photo set with an empty URL and SHOT_PHOTO.
     */
    private void setAttributeEntity(NewsModel newsModel, PersonModel.AvtivitymaterialBean.DataBeanX barbean) {
        newsModel.setId(barbean.getActivity_id());
        newsModel.setTitle(barbean.getTitle());
        newsModel.setTime(DateUtil.getTimeFormatText(DateUtil.getDateTime(barbean.getCreatetime())));
        newsModel.setSource("");
        if (barbean.getType() != 1) {
            newsModel.setUrl("");
            newsModel.setType(Constant.Type.SHOT_PHOTO);
        } else {
            newsModel.setUrl(barbean.getVideo_url());
            newsModel.setType(Constant.Type.SHOT_VIDEO);
        }

        // All five picture slots are added in order even when empty. Because getNewsImageModel
        // returns null for an empty URL, the list always has five entries, some possibly null. The
        // same list instance is stored as both thumbnails and imagesModel.
        List<NewsImageModel> imageModels = new ArrayList<>();
        NewsImageModel newsImageModel = getNewsImageModel(barbean.getPicture_url1());
        NewsImageModel newsImageModel1 = getNewsImageModel(barbean.getPicture_url2());
        NewsImageModel newsImageModel2 = getNewsImageModel(barbean.getPicture_url3());
        NewsImageModel newsImageModel3 = getNewsImageModel(barbean.getPicture_url4());
        NewsImageModel newsImageModel4 = getNewsImageModel(barbean.getPicture_url5());
        imageModels.add(newsImageModel);
        imageModels.add(newsImageModel1);
        imageModels.add(newsImageModel2);
        imageModels.add(newsImageModel3);
        imageModels.add(newsImageModel4);
        newsModel.setThumbnails(imageModels);
        newsModel.setImagesModel(imageModels);
    }

    /**
     * Album rows take their images from the atlas entries, one per entry in order, and an empty
     * path gives a null entry. getAtlas() must be non-null. As in the activity overload,
     * thumbnails and imagesModel share one list.
     */
    private void setAttributeEntity(NewsModel newsModel, PersonModel.AtlasmaterialBean.DataBeanXX barbean) {
        newsModel.setId(barbean.getId());
        newsModel.setTitle(barbean.getTitle());
        newsModel.setTime(DateUtil.getTimeFormatText(DateUtil.getDateTime(barbean.getCreatetime())));
        newsModel.setSource("");
        newsModel.setType(Constant.Type.PICTURE);
        List<NewsImageModel> imageModels = new ArrayList<>();
        NewsImageModel newsImageModel = null;
        for (PersonModel.AtlasmaterialBean.DataBeanXX.AtlasBean atlasBean : barbean.getAtlas()) {
            newsImageModel = getNewsImageModel(atlasBean.getPath());
            imageModels.add(newsImageModel);
        }
        newsModel.setThumbnails(imageModels);
        newsModel.setImagesModel(imageModels);
    }

    private NewsModel getPhotoModel(PersonModel.AtlasmaterialBean.DataBeanXX atlasBeanXX) {
        NewsModel newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_PICTURE_BIG);
        setAttributeEntity(newsModel, atlasBeanXX);
        return newsModel;
    }

    // 易学推荐：首条为主体，其余作为子列表
    public NewsModel getNewsModelES(List<NewsMainData.NewsBaseData> list) {
        // Returns null for null or empty input. The first article becomes the E_STUDY_TITLE row
        // and every later one becomes a banner child, so with a single article no child list is
        // set.
        NewsModel newsModel = null;
        if (null != list && !list.isEmpty()) {
            List<NewsModel> newsModelList = new ArrayList<>();
            for (NewsMainData.NewsBaseData barbean : list) {
                if (null == newsModel) {
                    newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_E_STUDY_TITLE);
                    setAttributeEntity(newsModel, barbean);
                } else {
                    NewsModel newsModel1 = new NewsModel(NewsModel.TYPE_SMALL_ITEM_BANNER);
                    setAttributeEntity(newsModel1, barbean);
                    newsModelList.add(newsModel1);
                }
            }
            if (!newsModelList.isEmpty()) {
                newsModel.setListEntity(newsModelList);
            }
        }
        return newsModel;
    }

    // 头条，只保留有图的条目
    private NewsModel getNewsModelTop(List<NewsMainData.NewsBaseData> list) {
        NewsModel newsModel = null;
        if (null != list && !list.isEmpty()) {
            newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_BANNER);
            // The container gets the fixed id "articleTop". Children whose setAttributeEntity
            // produced no thumbnails, because no pic0–pic4 slot was filled, are dropped. If all
            // are dropped, the container is still returned, just without a child list.
            newsModel.setId("articleTop");
            List<NewsModel> newsModelList = new ArrayList<>();
            for (NewsMainData.NewsBaseData barbean : list) {
                NewsModel newsModel1 = new NewsModel(NewsModel.TYPE_SMALL_ITEM_BANNER);
                setAttributeEntity(newsModel1, barbean);
                if (null != newsModel1.getThumbnails() && !newsModel1.getThumbnails().isEmpty()) {
                    newsModelList.add(newsModel1);
                }
            }
            if (!newsModelList.isEmpty()) {
                newsModel.setListEntity(newsModelList);
            }
        }
        return newsModel;
    }

    private NewsModel getNewsPhotoModel(NewsMainData.NewsBaseData barbean) {
        NewsModel newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_PICTURE_BIG);
        setAttributeEntity(newsModel, barbean);
        return newsModel;
    }

    /**
     * Chooses the item type of a list row and fills it. An aisneedtitleimage of "1" pre-selects
     * the no-picture type, which templates 1–4 keep and every other template replaces. After the
     * template switch, isadd, type 18 and a lack of pictures can each override the choice. Each
     * override builds a new NewsModel, so anything set on the replaced model, such as a child
     * list, does not carry over. newsModels may be null; when it is given, special-topic header
     * rows are appended to it.
     */
    private NewsModel getNewsModelByData(NewsMainData.NewsBaseData barbean, ArrayList<NewsModel> newsModels) {
        NewsModel newsModel = null;
        if ("1".equals(barbean.getAisneedtitleimage())) {
            newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_NO_PICTURE);
        } else {
            newsModel = null;
        }
        switch (barbean.getTemplate()) {
            case 1:
                if (null == newsModel) {
                    newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_LEFT_IMAGE);
                }
                break;
            case 2:
                if (null == newsModel) {
                    newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_PICTURE_BOOK);
                }
                break;
            case 3:
                if (null == newsModel) {
                    newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_PICTURE_BIG);
                }
                break;
            case 4:
                if (null == newsModel) {
                    newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_PICTURE_BIG);
                }
                break;
            case 5:
                // Template 5 marks a special topic: specialarticle picks its layout, and list
                // holds its articles.
                List<NewsMainData.NewsBaseData> list = barbean.getArticle();
                switch (barbean.getSpecialarticle()) {
                    // Layouts 0 and 3 behave the same way. Without articles the item becomes a
                    // big-picture row. With articles, a special header row is appended to
                    // newsModels when it is given, and the method returns early with just the
                    // first article as its own row. That early return skips the isadd, type 18 and
                    // no-picture overrides below.
                    case 0:
                        if (null == list || list.isEmpty()) {
                            newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_PICTURE_BIG);
                        } else {
                            if (null != newsModels) {
                                NewsModel specialHeadModel = new NewsModel(NewsModel.TYPE_SMALL_SPECIAL_COLUMN_HEAD_ITEM);
                                specialHeadModel.setId(barbean.getId());
                                specialHeadModel.setTitle(barbean.getTitle());
                                specialHeadModel.setType(Constant.Type.SPECIAL);
                                NewsColumnModel specialColumModel = new NewsColumnModel();
                                specialColumModel.setId(barbean.getId());
                                specialColumModel.setTitle(barbean.getTitle());
                                specialHeadModel.setColumEntity(specialColumModel);
                                newsModels.add(specialHeadModel);
                            }
                            NewsMainData.NewsBaseData child = list.get(0);
                            if (null != child) {
                                NewsModel newsModelChild = null;
                                // Chooses the first article's row type: template 4 or 2 gives
                                // PICTURE_BOOK, 3 gives PICTURE_BIG, and any other template gives
                                // NO_PICTURE when aisneedtitleimage is "1" and LEFT_IMAGE
                                // otherwise. An isadd of 1 then overrides all of these with
                                // BIG_PICTURE.
                                if (child.getTemplate() == 4) {
                                    newsModelChild = new NewsModel(NewsModel.TYPE_SMALL_ITEM_PICTURE_BOOK);
                                } else if (child.getTemplate() == 3) {
                                    newsModelChild = new NewsModel(NewsModel.TYPE_SMALL_ITEM_PICTURE_BIG);
                                } else if (child.getTemplate() == 2) {
                                    newsModelChild = new NewsModel(NewsModel.TYPE_SMALL_ITEM_PICTURE_BOOK);
                                } else {
                                    if ("1".equals(child.getAisneedtitleimage())) {
                                        newsModelChild = new NewsModel(NewsModel.TYPE_SMALL_ITEM_NO_PICTURE);
                                    } else {
                                        newsModelChild = new NewsModel(NewsModel.TYPE_SMALL_ITEM_LEFT_IMAGE);
                                    }
                                }
                                if (1 == child.getIsadd()) {
                                    newsModelChild = new NewsModel(NewsModel.TYPE_SMALL_ITEM_BIG_PICTURE);
                                }
                                setAttributeEntity(newsModelChild, child);
                                return newsModelChild;
                            } else {
                                newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_PICTURE_BIG);
                            }
                        }
                        break;
                    case 1:
                        newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_PICTURE_BIG);
                        break;
                    case 2:
                        newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_SHORT_PICTURE);
                        break;
                    case 3:
                        // Same handling as layout 0, including the early return with the first
                        // article.
                        if (null == list || list.isEmpty()) {
                            newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_PICTURE_BIG);
                        } else {
                            if (null != newsModels) {
                                NewsModel specialHeadModel = new NewsModel(NewsModel.TYPE_SMALL_SPECIAL_COLUMN_HEAD_ITEM);
                                specialHeadModel.setId(barbean.getId());
                                specialHeadModel.setTitle(barbean.getTitle());
                                specialHeadModel.setType(Constant.Type.SPECIAL);
                                NewsColumnModel specialColumModel = new NewsColumnModel();
                                specialColumModel.setId(barbean.getId());
                                specialColumModel.setTitle(barbean.getTitle());
                                specialHeadModel.setColumEntity(specialColumModel);
                                newsModels.add(specialHeadModel);
                            }
                            NewsMainData.NewsBaseData child = list.get(0);
                            if (null != child) {
                                NewsModel newsModelChild = null;
                                if (child.getTemplate() == 4) {
                                    newsModelChild = new NewsModel(NewsModel.TYPE_SMALL_ITEM_PICTURE_BOOK);
                                } else if (child.getTemplate() == 3) {
                                    newsModelChild = new NewsModel(NewsModel.TYPE_SMALL_ITEM_PICTURE_BIG);
                                } else if (child.getTemplate() == 2) {
                                    newsModelChild = new NewsModel(NewsModel.TYPE_SMALL_ITEM_PICTURE_BOOK);
                                } else {
                                    if ("1".equals(child.getAisneedtitleimage())) {
                                        newsModelChild = new NewsModel(NewsModel.TYPE_SMALL_ITEM_NO_PICTURE);
                                    } else {
                                        newsModelChild = new NewsModel(NewsModel.TYPE_SMALL_ITEM_LEFT_IMAGE);
                                    }
                                }
                                if (1 == child.getIsadd()) {
                                    newsModelChild = new NewsModel(NewsModel.TYPE_SMALL_ITEM_BIG_PICTURE);
                                }
                                setAttributeEntity(newsModelChild, child);
                                return newsModelChild;
                            } else {
                                newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_PICTURE_BIG);
                            }
                        }
                        break;
                    case 4:
                        newsModel = new NewsModel(NewsModel.TYPE_SPECIAL_ITEM_LIST_4);
                        break;
                    case 5:
                        newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_SPECIAL_SMALL);
                        break;
                    case 6:
                        newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_SPECIAL_SELECT_BIG);
                        break;
                    default:
                        newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_PICTURE_BIG);
                        break;
                }
                // For layouts that did not return early, the topic's articles become child rows
                // with the same item type as the parent. The column entity is explicitly set to
                // null when aLinkID is empty.
                if (null != list && list.size() > 0) {
                    NewsColumnModel specialColumModel = null;
                    if (!StringUtils.isEmpty(barbean.getaLinkID())) {
                        specialColumModel = new NewsColumnModel();
                        specialColumModel.setId(barbean.getaLinkID());
                    }
                    newsModel.setColumEntity(specialColumModel);
                    List<NewsModel> newsModelList = new ArrayList<>();
                    for (NewsMainData.NewsBaseData newsBaseData : list) {
                        NewsModel newsModel2 = new NewsModel(newsModel.getItemType());
                        setAttributeEntity(newsModel2, newsBaseData);
                        newsModelList.add(newsModel2);
                    }
                    if (!newsModelList.isEmpty()) {
                        newsModel.setListEntity(newsModelList);
                    }
                }
                break;
            case 6:
                // Template 6 builds a horizontal row whose children come from column_jsh and are
                // filled by setAttributeEntityJSH. The column id is attached only when aColumnID
                // is non-empty.
                newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_JSH);
                List<NewsMainData.NewsItemData> jshList = barbean.getColumn_jsh();
                if (null != jshList && jshList.size() > 0) {
                    if (!StringUtils.isEmpty(barbean.getaColumnID())) {
                        NewsColumnModel specialColumModel = new NewsColumnModel();
                        specialColumModel.setId(barbean.getaColumnID());
                        newsModel.setColumEntity(specialColumModel);
                    }
                    List<NewsModel> newsModelList = new ArrayList<>();
                    for (NewsMainData.NewsItemData newsBaseData : jshList) {
                        NewsModel newsModel2 = new NewsModel(NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_JSH);
                        setAttributeEntityJSH(newsModel2, newsBaseData);
                        newsModelList.add(newsModel2);
                    }
                    if (!newsModelList.isEmpty()) {
                        newsModel.setListEntity(newsModelList);
                    }
                }
                break;
            case 8:
                newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_SHORT_FOUR_ONE_PICTURE);
                break;
            default:
                if ("1".equals(barbean.getAisneedtitleimage())) {
                    newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_NO_PICTURE);
                } else {
                    newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_LEFT_IMAGE);
                }
                break;
        }
        // An isadd of exactly 1 forces the short-picture type for any template that did not return
        // early.
        if (1 == barbean.getIsadd()) {
            newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_SHORT_PICTURE);
        }
        // Type 18 items take one of four layout types chosen by specialarticle 0–3; other
        // specialarticle values keep the type chosen so far. Because this runs after the isadd
        // check, it wins over it.
        if (barbean.getType() == 18) {
            if (barbean.getSpecialarticle() == 3) {
                newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_E_PAI_SELECT_BIG);
            } else if (barbean.getSpecialarticle() == 2) {
                newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_E_PAI_SELECT_BIG_TWO);
            } else if (barbean.getSpecialarticle() == 1) {
                newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_E_PAI_SELECT_BIG_ONE);
            } else if (barbean.getSpecialarticle() == 0) {
                newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_E_PAI_SELECT_BIG_ZERO);
            }
        }
        // Items with nothing in any of pic0–pic4 fall back to the no-picture type. Template 5 is
        // exempt and keeps its topic layout even without a cover. This is the last override, so it
        // beats both isadd and type 18.
        if (5 != barbean.getTemplate() && TextUtils.isEmpty(barbean.getPic0()) && TextUtils.isEmpty(barbean.getPic1())
                && TextUtils.isEmpty(barbean.getPic2()) && TextUtils.isEmpty(barbean.getPic3())
                && TextUtils.isEmpty(barbean.getPic4())) { // 没有任何图片时切换为无图样式
            newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_NO_PICTURE);
        }
        // newsModel is non-null on every path that reaches here, since each switch branch either
        // assigns one or returns. The fill copies the item's own fields onto whichever model won.
        if (null != newsModel) {
            setAttributeEntity(newsModel, barbean);
        }
        return newsModel;
    }

    /**
     * Counterpart of getNewsModelByData that produces *_SELECT item types. Template 4 and
     * specialarticle layouts 2, 4, 5 and 6 keep the plain types. There is no template 8 branch and
     * no type 18 handling, and isadd 1 yields BIG_PICTURE_SELECT. The no-picture fallback applies
     * to every template, including 5, and uses the plain NO_PICTURE type.
     */
    private NewsModel getNewsCheckModelByData(NewsMainData.NewsBaseData barbean, ArrayList<NewsModel> newsModels) {
        NewsModel newsModel = null;
        if ("1".equals(barbean.getAisneedtitleimage())) {
            newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_NO_PICTURE_SELECT);
        } else {
            newsModel = null;
        }
        switch (barbean.getTemplate()) {
            case 1:
                if (null == newsModel) {
                    newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_LEFT_IMAGE_SELECT);
                }
                break;
            case 2:
                if (null == newsModel) {
                    newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_PICTURE_BOOK_SELECT);
                }
                break;
            case 3:
                if (null == newsModel) {
                    newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_PICTURE_BIG_SELECT);
                }
                break;
            case 4:
                if (null == newsModel) {
                    newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_PICTURE_BIG);
                }
                break;
            case 5:
                List<NewsMainData.NewsBaseData> list = barbean.getArticle();
                switch (barbean.getSpecialarticle()) {
                    // As in getNewsModelByData, layouts 0 and 3 with articles append a header row
                    // when newsModels is given and return only the first article, here using the
                    // selectable variants.
                    case 0:
                        if (null == list || list.isEmpty()) {
                            newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_PICTURE_BIG_SELECT);
                        } else {
                            if (null != newsModels) {
                                NewsModel specialHeadModel = new NewsModel(NewsModel.TYPE_SMALL_SPECIAL_COLUMN_HEAD_ITEM);
                                specialHeadModel.setId(barbean.getId());
                                specialHeadModel.setTitle(barbean.getTitle());
                                specialHeadModel.setType(Constant.Type.SPECIAL);
                                NewsColumnModel specialColumModel = new NewsColumnModel();
                                specialColumModel.setId(barbean.getId());
                                specialColumModel.setTitle(barbean.getTitle());
                                specialHeadModel.setColumEntity(specialColumModel);
                                newsModels.add(specialHeadModel);
                            }
                            NewsMainData.NewsBaseData child = list.get(0);
                            if (null != child) {
                                NewsModel newsModelChild = null;
                                if (child.getTemplate() == 4) {
                                    newsModelChild = new NewsModel(NewsModel.TYPE_SMALL_ITEM_PICTURE_BOOK_SELECT);
                                } else if (child.getTemplate() == 3) {
                                    newsModelChild = new NewsModel(NewsModel.TYPE_SMALL_ITEM_PICTURE_BIG_SELECT);
                                } else if (child.getTemplate() == 2) {
                                    newsModelChild = new NewsModel(NewsModel.TYPE_SMALL_ITEM_PICTURE_BOOK_SELECT);
                                } else {
                                    if ("1".equals(child.getAisneedtitleimage())) {
                                        newsModelChild = new NewsModel(NewsModel.TYPE_SMALL_ITEM_NO_PICTURE_SELECT);
                                    } else {
                                        newsModelChild = new NewsModel(NewsModel.TYPE_SMALL_ITEM_LEFT_IMAGE_SELECT);
                                    }
                                }
                                if (1 == child.getIsadd()) {
                                    newsModelChild = new NewsModel(NewsModel.TYPE_SMALL_ITEM_BIG_PICTURE_SELECT);
                                }
                                setAttributeEntity(newsModelChild, child);
                                return newsModelChild;
                            } else {
                                newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_PICTURE_BIG_SELECT);
                            }
                        }
                        break;
                    case 1:
                        newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_PICTURE_BIG_SELECT);
                        break;
                    case 2:
                        newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_SHORT_PICTURE);
                        break;
                    case 3:
                        if (null == list || list.isEmpty()) {
                            newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_PICTURE_BIG_SELECT);
                        } else {
                            if (null != newsModels) {
                                NewsModel specialHeadModel = new NewsModel(NewsModel.TYPE_SMALL_SPECIAL_COLUMN_HEAD_ITEM);
                                specialHeadModel.setId(barbean.getId());
                                specialHeadModel.setTitle(barbean.getTitle());
                                specialHeadModel.setType(Constant.Type.SPECIAL);
                                NewsColumnModel specialColumModel = new NewsColumnModel();
                                specialColumModel.setId(barbean.getId());
                                specialColumModel.setTitle(barbean.getTitle());
                                specialHeadModel.setColumEntity(specialColumModel);
                                newsModels.add(specialHeadModel);
                            }
                            NewsMainData.NewsBaseData child = list.get(0);
                            if (null != child) {
                                NewsModel newsModelChild = null;
                                if (child.getTemplate() == 4) {
                                    newsModelChild = new NewsModel(NewsModel.TYPE_SMALL_ITEM_PICTURE_BOOK_SELECT);
                                } else if (child.getTemplate() == 3) {
                                    newsModelChild = new NewsModel(NewsModel.TYPE_SMALL_ITEM_PICTURE_BIG_SELECT);
                                } else if (child.getTemplate() == 2) {
                                    newsModelChild = new NewsModel(NewsModel.TYPE_SMALL_ITEM_PICTURE_BOOK_SELECT);
                                } else {
                                    if ("1".equals(child.getAisneedtitleimage())) {
                                        newsModelChild = new NewsModel(NewsModel.TYPE_SMALL_ITEM_NO_PICTURE_SELECT);
                                    } else {
                                        newsModelChild = new NewsModel(NewsModel.TYPE_SMALL_ITEM_LEFT_IMAGE_SELECT);
                                    }
                                }
                                if (1 == child.getIsadd()) {
                                    newsModelChild = new NewsModel(NewsModel.TYPE_SMALL_ITEM_BIG_PICTURE_SELECT);
                                }
                                setAttributeEntity(newsModelChild, child);
                                return newsModelChild;
                            } else {
                                newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_PICTURE_BIG_SELECT);
                            }
                        }
                        break;
                    case 4:
                        newsModel = new NewsModel(NewsModel.TYPE_SPECIAL_ITEM_LIST_4);
                        break;
                    case 5:
                        newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_SPECIAL_SMALL);
                        break;
                    case 6:
                        newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_SPECIAL_SELECT_BIG);
                        break;
                    default:
                        newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_PICTURE_BIG_SELECT);
                        break;
                }
                if (null != list && list.size() > 0) {
                    NewsColumnModel specialColumModel = null;
                    if (!StringUtils.isEmpty(barbean.getaLinkID())) {
                        specialColumModel = new NewsColumnModel();
                        specialColumModel.setId(barbean.getaLinkID());
                    }
                    newsModel.setColumEntity(specialColumModel);
                    List<NewsModel> newsModelList = new ArrayList<>();
                    for (NewsMainData.NewsBaseData newsBaseData : list) {
                        NewsModel newsModel2 = new NewsModel(newsModel.getItemType());
                        setAttributeEntity(newsModel2, newsBaseData);
                        newsModelList.add(newsModel2);
                        // Children of a parent whose item type equals 26 are retyped to SPECIAL
                        // after their attribute fill. This overrides the type derived from their
                        // own data.
                        if (26 == newsModel.getItemType()) {
                            newsModel2.setType(Constant.Type.SPECIAL);
                        }
                    }
                    if (!newsModelList.isEmpty()) {
                        newsModel.setListEntity(newsModelList);
                    }
                }
                break;
            case 6:
                newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_JSH);
                List<NewsMainData.NewsItemData> jshList = barbean.getColumn_jsh();
                if (null != jshList && jshList.size() > 0) {
                    if (!StringUtils.isEmpty(barbean.getaColumnID())) {
                        NewsColumnModel specialColumModel = new NewsColumnModel();
                        specialColumModel.setId(barbean.getaColumnID());
                        newsModel.setColumEntity(specialColumModel);
                    }
                    List<NewsModel> newsModelList = new ArrayList<>();
                    for (NewsMainData.NewsItemData newsBaseData : jshList) {
                        NewsModel newsModel2 = new NewsModel(NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_JSH);
                        setAttributeEntityJSH(newsModel2, newsBaseData);
                        newsModelList.add(newsModel2);
                    }
                    if (!newsModelList.isEmpty()) {
                        newsModel.setListEntity(newsModelList);
                    }
                }
                break;
            default:
                if ("1".equals(barbean.getAisneedtitleimage())) {
                    newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_NO_PICTURE_SELECT);
                } else {
                    newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_LEFT_IMAGE_SELECT);
                }
                break;
        }
        if (1 == barbean.getIsadd()) {
            newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_BIG_PICTURE_SELECT);
        }
        // Unlike getNewsModelByData, template 5 items are not exempt here. A topic without any
        // picture therefore becomes a plain no-picture row and loses the child list built above.
        if (TextUtils.isEmpty(barbean.getPic0()) && TextUtils.isEmpty(barbean.getPic1()) && TextUtils.isEmpty(barbean.getPic2()) && TextUtils.isEmpty(barbean.getPic3())
                && TextUtils.isEmpty(barbean.getPic4())) { // 没有任何图片时切换为无图样式
            newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_NO_PICTURE);
        }
        if (null != newsModel) {
            setAttributeEntity(newsModel, barbean);
        }
        return newsModel;
    }

    /**
     * Fills a column_jsh child: type JSH, one thumbnail from iconBig, and a column entity
     * repeating the item's id and title. The image list always holds one entry, so thumbnails are
     * always set.
     */
    private void setAttributeEntityJSH(NewsModel newsModel, NewsMainData.NewsItemData itemData) {
        newsModel.setId(itemData.getId());
        newsModel.setTitle(itemData.getTitle());
        newsModel.setType(Constant.Type.JSH);
        List<NewsImageModel> imageModels = new ArrayList<>();
        NewsImageModel imageModel = new NewsImageModel();
        imageModel.setImageUrl(itemData.getIconBig());
        imageModels.add(imageModel);
        NewsColumnModel columnModel = new NewsColumnModel();
        columnModel.setId(itemData.getId());
        columnModel.setTitle(itemData.getTitle());
        newsModel.setColumEntity(columnModel);
        if (!imageModels.isEmpty()) {
            newsModel.setThumbnails(imageModels);
        }
    }

    /**
     * Copies the shared article fields onto a row whose item type has already been chosen. The
     * type comes from Constant.getTypeModelByTypeId and then decides the URL. VIDEO rows get the
     * video URL, plus video_time as description when present. ACTIVITY rows replace the id with
     * aLinkID when it is non-empty and get no URL. All other types use aUrl.
     */
    private void setAttributeEntity(NewsModel newsModel, NewsMainData.NewsBaseData barbean) {
        newsModel.setId(barbean.getId());
        newsModel.setTitle(barbean.getTitle());
        newsModel.setTime(DateUtil.getTimeFormatText(DateUtil.getDateTime(barbean.getCreated_at())));
        newsModel.setSource(barbean.getSource());
        newsModel.setType(Constant.getTypeModelByTypeId(barbean.getType()));
        newsModel.setShareUrl(barbean.getShareUrl());
        newsModel.setApicshare(barbean.getApicshare());
        newsModel.setPlayMp3(barbean.getHearurl());
        newsModel.setaAbstract(barbean.getaAbstract());
        // Any non-zero isadd marks the row as an ad, whereas the item-type overrides elsewhere
        // test for exactly 1.
        newsModel.setAd(barbean.getIsadd() != 0);
        if (null != barbean && null != barbean.getTopicRecommend()) {
            newsModel.setTopicRecommend(barbean.getTopicRecommend());
        }
        newsModel.setSpecialarticle(barbean.getSpecialarticle());
        newsModel.setSubjects(barbean.getSubjects());

        if (null != barbean && null != barbean.getSubjectTopics()) {
            newsModel.setSubjectTopics(barbean.getSubjectTopics());
        }

        if (null != barbean && null != barbean.getSubjectRecommend()) {
            newsModel.setSubjectRecommend(barbean.getSubjectRecommend());
        }

        newsModel.setLinktype(barbean.getLinktype());
        switch (newsModel.getType()) {
            case VIDEO:
                newsModel.setUrl(barbean.getVideo_url());
                if (!TextUtils.isEmpty(barbean.getVideo_time())) {
                    newsModel.setDescription(barbean.getVideo_time());
                }
                break;
            case ACTIVITY:
                if (!TextUtils.isEmpty(barbean.getaLinkID())) {
                    newsModel.setId(barbean.getaLinkID());
                }
                break;
            default:
                newsModel.setUrl(barbean.getaUrl());
                break;
        }
        // The title is shown only when istopic is 0.
        newsModel.setShowTitle(barbean.getIstopic() == 0);

        // Thumbnails may be set to null here, because getImageModelsByNewsBaseData returns null
        // rather than an empty list when no picture exists. getNewsModelTop checks for this to
        // drop such rows.
        List<NewsImageModel> imageModels = getImageModelsByNewsBaseData(barbean);
        newsModel.setThumbnails(imageModels);
    }


    /**
     * Fills a row from a detail-response article. Unlike the NewsBaseData overload, titles are
     * always shown, and only VIDEO and ACTIVITY adjust the URL or id, so other types get no URL.
     * The share image follows the pic0, pic3, pic1, pic4, pic2 priority and is null when no
     * picture exists.
     */
    private void setAttributeEntity(NewsModel newsModel, NewDetailData.ActiclDetailData detailData) {
        newsModel.setId(detailData.getId());
        newsModel.setTitle(detailData.getTitle());
        newsModel.setTime(DateUtil.getTimeFormatText(DateUtil.getDateTime(detailData.getCreated_at())));
        newsModel.setSource(detailData.getSource());
        newsModel.setType(Constant.getTypeModelByTypeId(detailData.getType()));
        switch (newsModel.getType()) {
            case VIDEO:
                newsModel.setUrl(detailData.getVideo_url());
                break;
            case ACTIVITY:
                // Here the id is replaced by aLinkID unconditionally, even when it is empty.
                newsModel.setId(detailData.getaLinkID());
                break;
        }
        newsModel.setShowTitle(true);
        newsModel.setShareImageModel(getNewsImageModel(getImageToShare(detailData)));
        List<NewsImageModel> imageModels = new ArrayList<>();
        // Item type 2 collects up to three images from pic0, pic1 and pic2 in that order, skipping
        // empty slots. Any other item type gets one image, chosen in pic3, pic4, pic2, pic1, pic0
        // order and tagged I_3T2. Thumbnails stay unset when no image is found.
        if (2 == newsModel.getItemType()) {
            NewsImageModel imageModel = getNewsImageModel(detailData.getPic0());
            if (null != imageModel) {
                imageModels.add(imageModel);
            }
            imageModel = getNewsImageModel(detailData.getPic1());
            if (null != imageModel) {
                imageModels.add(imageModel);
            }
            imageModel = getNewsImageModel(detailData.getPic2());
            if (null != imageModel) {
                imageModels.add(imageModel);
            }
        } else {
            NewsImageModel imageModel = getNewsImageModel(getBigImageByNewsBaseRecommdData(detailData));
            if (null != imageModel) {
                imageModel.setImageRatioType(Constant.ImageRatioType.I_3T2);
                imageModels.add(imageModel);
            }
        }
        if (!imageModels.isEmpty()) {
            newsModel.setThumbnails(imageModels);
        }
    }

    /**
     * Returns null for an empty URL so that callers can skip the slot; StringUtils.isEmpty decides
     * what counts as empty.
     */
    private NewsImageModel getNewsImageModel(String imageUrl) {
        if (!StringUtils.isEmpty(imageUrl)) {
            NewsImageModel newsImageModel = new NewsImageModel();
            newsImageModel.setImageUrl(imageUrl);
            return newsImageModel;
        }
        return null;
    }

    /**
     * Builds the thumbnail list in the fixed slot order pic4, pic3, pic2, pic1, pic0, each slot
     * tagged with its own ratio type constant. Index 0 is therefore the highest-numbered picture
     * present. Example: with only pic1 and pic3 set, the result is [pic3 as I_3T2, pic1 as
     * I_608T54]. Returns null, not an empty list, when no slot is filled.
     */
    private List<NewsImageModel> getImageModelsByNewsBaseData(NewsMainData.NewsBaseData newsBaseData) {
        List<NewsImageModel> newsImageModels = new ArrayList<>();
        if (!StringUtils.isEmpty(newsBaseData.getPic4())) {
            NewsImageModel newsImageModel = new NewsImageModel();
            newsImageModel.setImageRatioType(Constant.ImageRatioType.I_16T9);
            newsImageModel.setImageUrl(newsBaseData.getPic4());
            newsImageModels.add(newsImageModel);
        }
        if (!StringUtils.isEmpty(newsBaseData.getPic3())) {
            NewsImageModel newsImageModel = new NewsImageModel();
            newsImageModel.setImageRatioType(Constant.ImageRatioType.I_3T2);
            newsImageModel.setImageUrl(newsBaseData.getPic3());
            newsImageModels.add(newsImageModel);
        }
        if (!StringUtils.isEmpty(newsBaseData.getPic2())) {
            NewsImageModel newsImageModel = new NewsImageModel();
            newsImageModel.setImageRatioType(Constant.ImageRatioType.I_NULL);
            newsImageModel.setImageUrl(newsBaseData.getPic2());
            newsImageModels.add(newsImageModel);
        }
        if (!StringUtils.isEmpty(newsBaseData.getPic1())) {
            NewsImageModel newsImageModel = new NewsImageModel();
            newsImageModel.setImageRatioType(Constant.ImageRatioType.I_608T54);
            newsImageModel.setImageUrl(newsBaseData.getPic1());
            newsImageModels.add(newsImageModel);
        }
        if (!StringUtils.isEmpty(newsBaseData.getPic0())) {
            NewsImageModel newsImageModel = new NewsImageModel();
            newsImageModel.setImageRatioType(Constant.ImageRatioType.I_3T1);
            newsImageModel.setImageUrl(newsBaseData.getPic0());
            newsImageModels.add(newsImageModel);
        }
        return newsImageModels.isEmpty() ? null : newsImageModels;
    }

    /**
     * Picks one cover URL by the priority pic4, pic3, pic2, pic1, pic0, and returns an empty
     * string rather than null when all are empty.
     */
    private String getBigImageByNewsBaseData(NewsMainData.NewsBaseData newsBaseData) {
        String url = null;
        if (!StringUtils.isEmpty(newsBaseData.getPic4())) {
            url = newsBaseData.getPic4();
        } else if (!StringUtils.isEmpty(newsBaseData.getPic3())) {
            url = newsBaseData.getPic3();
        } else if (!StringUtils.isEmpty(newsBaseData.getPic2())) {
            url = newsBaseData.getPic2();
        } else if (!StringUtils.isEmpty(newsBaseData.getPic1())) {
            url = newsBaseData.getPic1();
        } else if (!StringUtils.isEmpty(newsBaseData.getPic0())) {
            url = newsBaseData.getPic0();
        }
        return null == url ? "" : url;
    }

    /**
     * Creates one live source per attachment, with the attachment content as title and its path as
     * URL, in attachment order. source must be non-null.
     */
    private List<LiveSourceModel> getListLiveSourceByAttachData(List<NewDetailData.AttachData> source) {
        List<LiveSourceModel> listEntity = new ArrayList<>();
        for (NewDetailData.AttachData attachData : source) {
            LiveSourceModel sourceModel = new LiveSourceModel();
            sourceModel.setTitle(attachData.getAttContent());
            sourceModel.setUrl(attachData.getAttPath());
            listEntity.add(sourceModel);
        }
        return listEntity;
    }

    /**
     * Detail-article cover using the same pic4-to-pic0 priority, with an empty string when none is
     * set.
     */
    private String getBigImageByNewsBaseData(NewDetailData.ActiclDetailData detailData) {
        String url = null;
        if (!StringUtils.isEmpty(detailData.getPic4())) {
            url = detailData.getPic4();
        } else if (!StringUtils.isEmpty(detailData.getPic3())) {
            url = detailData.getPic3();
        } else if (!StringUtils.isEmpty(detailData.getPic2())) {
            url = detailData.getPic2();
        } else if (!StringUtils.isEmpty(detailData.getPic1())) {
            url = detailData.getPic1();
        } else if (!StringUtils.isEmpty(detailData.getPic0())) {
            url = detailData.getPic0();
        }
        return null == url ? "" : url;
    }

    /**
     * The share image priority differs from the cover: pic0, pic3, pic1, pic4, pic2. Returns an
     * empty string when nothing is set, which getNewsImageModel then turns into null.
     */
    private String getImageToShare(NewDetailData.ActiclDetailData detailData) {
        String url = null;
        if (!StringUtils.isEmpty(detailData.getPic0())) {
            url = detailData.getPic0();
        } else if (!StringUtils.isEmpty(detailData.getPic3())) {
            url = detailData.getPic3();
        } else if (!StringUtils.isEmpty(detailData.getPic1())) {
            url = detailData.getPic1();
        } else if (!StringUtils.isEmpty(detailData.getPic4())) {
            url = detailData.getPic4();
        } else if (!StringUtils.isEmpty(detailData.getPic2())) {
            url = detailData.getPic2();
        }
        return null == url ? "" : url;
    }

    /**
     * Recommendation cover priority puts pic3 first, then pic4, pic2, pic1, pic0; returns an empty
     * string when none is set.
     */
    private String getBigImageByNewsBaseRecommdData(NewDetailData.ActiclDetailData detailData) {
        String url = null;
        if (!StringUtils.isEmpty(detailData.getPic3())) {
            url = detailData.getPic3();
        } else if (!StringUtils.isEmpty(detailData.getPic4())) {
            url = detailData.getPic4();
        } else if (!StringUtils.isEmpty(detailData.getPic2())) {
            url = detailData.getPic2();
        } else if (!StringUtils.isEmpty(detailData.getPic1())) {
            url = detailData.getPic1();
        } else if (!StringUtils.isEmpty(detailData.getPic0())) {
            url = detailData.getPic0();
        }
        return null == url ? "" : url;
    }

    /**
     * Builds the gallery for a detail article: one image per attachment (its URL plus caption
     * content), then the attachment_pic image appended last when it has a URL. Returns null only
     * for a null detail; otherwise the list may be empty.
     */
    private List<NewsImageModel> getImageListByNewsBaseData(NewDetailData.ActiclDetailData detailData) {
        List<NewsImageModel> imageModels = null;
        if (null != detailData) {
            imageModels = new ArrayList<>();
            if (null != detailData.getAttachment() && !detailData.getAttachment().isEmpty()) {
                for (NewDetailData.AttachData attachData : detailData.getAttachment()) {
                    NewsImageModel imageModel = new NewsImageModel();
                    imageModel.setImageUrl(attachData.getAttPathUrl());
                    imageModel.setContent(attachData.getContent());
                    imageModels.add(imageModel);
                }
            }

            if (null != detailData.getAttachment_pic() && !TextUtils.isEmpty(detailData.getAttachment_pic().getAttPathUrl())) {
                NewsImageModel imageModel = new NewsImageModel();
                imageModel.setImageUrl(detailData.getAttachment_pic().getAttPathUrl());
                imageModels.add(imageModel);
            }
        }
        return imageModels;
    }

    /**
     * Special-topic cover using the same pic4-to-pic0 priority and empty-string fallback.
     */
    private String getBigImageByNewsBaseData(SpecialEntity newsBaseData) {
        String url = null;
        if (!StringUtils.isEmpty(newsBaseData.getPic4())) {
            url = newsBaseData.getPic4();
        } else if (!StringUtils.isEmpty(newsBaseData.getPic3())) {
            url = newsBaseData.getPic3();
        } else if (!StringUtils.isEmpty(newsBaseData.getPic2())) {
            url = newsBaseData.getPic2();
        } else if (!StringUtils.isEmpty(newsBaseData.getPic1())) {
            url = newsBaseData.getPic1();
        } else if (!StringUtils.isEmpty(newsBaseData.getPic0())) {
            url = newsBaseData.getPic0();
        }
        return null == url ? "" : url;
    }

    /**
     * Builds a live row with one cover image (pic4-to-pic0 priority, empty string if none) and the
     * caller's type. When the online user count is present it becomes the description, with a
     * viewing suffix appended. linktype and redirect_url are copied as given.
     */
    private NewsModel getLiveNewsModel(LiveEntity.LiveDetailEntity detailEntity, Constant.Type type) {
        NewsModel newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_LIVE_VIDEO_TITLE);
        newsModel.setTitle(detailEntity.getTitle());
        List<NewsImageModel> thumbnails = new ArrayList<>(1);
        NewsImageModel imageModel = new NewsImageModel();
        imageModel.setImageUrl(getBigImageByLiveDetailEntity(detailEntity));
        thumbnails.add(imageModel);
        newsModel.setId(detailEntity.getId());
        newsModel.setThumbnails(thumbnails);
        newsModel.setType(type);
        if (!TextUtils.isEmpty(detailEntity.getOnline_users())) {
            newsModel.setDescription(detailEntity.getOnline_users().concat("人观看"));
        }
        newsModel.setShareUrl(detailEntity.getShareUrl());
        newsModel.setTime(DateUtil.getTimeFormatText(DateUtil.getDateTime(detailEntity.getCreated_at())));
        newsModel.setLinktype(detailEntity.getLinktype());
        newsModel.setRedirect_url(detailEntity.getRedirect_url());
        return newsModel;
    }

    /**
     * Builds an activity row in the list-tables item type, with the same fields as
     * getActivityNewsModel. The click count goes into sum only when positive, so zero leaves sum
     * unset.
     */
    private NewsModel getActivityEndNewsModel(ActivityEntity detailEntity) {
        NewsModel newsModel = new NewsModel(NewsModel.TYPE_ACTIVITY_LIST_TABLES);
        newsModel.setTitle(detailEntity.getTitle());
        List<NewsImageModel> thumbnails = new ArrayList<>(1);
        NewsImageModel imageModel = new NewsImageModel();
        imageModel.setImageUrl(detailEntity.getImagePath());
        thumbnails.add(imageModel);
        newsModel.setId(detailEntity.getId());
        newsModel.setThumbnails(thumbnails);
        newsModel.setType(Constant.Type.ACTIVITY);
        newsModel.setShareUrl(detailEntity.getShare_url());
        newsModel.setSource(detailEntity.getStatus_name());
        if (detailEntity.getClicknum() > 0) {
            newsModel.setSum(String.valueOf(detailEntity.getClicknum()));
        }
        newsModel.setTime(detailEntity.getActivityEnd());
        newsModel.setDescription(detailEntity.getActivityType());
        // The URL is the preloaded activity base URL with the activity id appended directly, with
        // no separator added. It stays unset when no base URL has been preloaded.
        if (!TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getActivityUrl())) {
            newsModel.setUrl(ResourcePreloadUtil.getPreload().getActivityUrl().concat(detailEntity.getId()));
        }
        return newsModel;
    }

    /**
     * Builds an activity title row: one cover image, ACTIVITY type, status name as source, end
     * time as time, and activity type as description. The click count and URL follow the same
     * conditions as in getActivityEndNewsModel.
     */
    private NewsModel getActivityNewsModel(ActivityEntity detailEntity) {
        NewsModel newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_ACTIVITY_TITLE);
        newsModel.setTitle(detailEntity.getTitle());
        List<NewsImageModel> thumbnails = new ArrayList<>(1);
        NewsImageModel imageModel = new NewsImageModel();
        imageModel.setImageUrl(detailEntity.getImagePath());
        thumbnails.add(imageModel);
        newsModel.setId(detailEntity.getId());
        newsModel.setThumbnails(thumbnails);
        newsModel.setType(Constant.Type.ACTIVITY);
        newsModel.setShareUrl(detailEntity.getShare_url());
        newsModel.setSource(detailEntity.getStatus_name());
        if (detailEntity.getClicknum() > 0) {
            newsModel.setSum(String.valueOf(detailEntity.getClicknum()));
        }
        newsModel.setTime(detailEntity.getActivityEnd());
        newsModel.setDescription(detailEntity.getActivityType());
        if (!TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getActivityUrl())) {
            newsModel.setUrl(ResourcePreloadUtil.getPreload().getActivityUrl().concat(detailEntity.getId()));
        }
        return newsModel;
    }

    /**
     * Thin forwarder to getCollectActivityByNewsModel with the same arguments.
     */
    private NewsModel getCollectActivityNewsModel(CollectActivityDataEntity.CollectActivityEntity detailEntity, String s) {
        return getCollectActivityByNewsModel(detailEntity, s);
    }

    /**
     * Builds a collected-activity row. When s equals the REFUS collect type, the first model is
     * discarded and replaced with the refused item type, whose description is a fixed prefix plus
     * the review opinion (empty when null). Otherwise the description is the activity type. The
     * remaining fields are filled after that choice, so they land on the surviving model.
     */
    private NewsModel getCollectActivityByNewsModel(CollectActivityDataEntity.CollectActivityEntity detailEntity, String s) {
        NewsModel newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_ACTIVITY_TITLE);
        newsModel.setDescription(detailEntity.getActivityType());
        if (Constant.CollectActivityType.REFUS.getType().equals(s)) {
            newsModel = new NewsModel(NewsModel.TYPE_SMALL_ITEM_ACTIVITY_REFUS);
            newsModel.setDescription("审核未通过：".concat(detailEntity.getReview_opinion() == null ? "" :
                    detailEntity.getReview_opinion()));
        }
        newsModel.setTitle(detailEntity.getTitle());
        List<NewsImageModel> thumbnails = new ArrayList<>(1);
        NewsImageModel imageModel = new NewsImageModel();
        imageModel.setImageUrl(detailEntity.getImagePath());
        thumbnails.add(imageModel);
        newsModel.setId(detailEntity.getId());
        newsModel.setThumbnails(thumbnails);
        newsModel.setType(Constant.Type.ACTIVITY);
        newsModel.setShareUrl(detailEntity.getShare_url());
        newsModel.setSource(detailEntity.getStatus_name());
        if (detailEntity.getClicknum() > 0) {
            newsModel.setSum(String.valueOf(detailEntity.getClicknum()));
        }
        newsModel.setTime(detailEntity.getActivityEnd());
        if (!TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getActivityUrl())) {
            newsModel.setUrl(ResourcePreloadUtil.getPreload().getActivityUrl().concat(detailEntity.getId()));
        }
        return newsModel;
    }

    /**
     * Same fill as getActivityNewsModel, but with TYPE_ACTIVITY_LIST_TABLES as the item type.
     */
    private NewsModel getActivityNewsModelNew(ActivityEntity detailEntity) {
        NewsModel newsModel = new NewsModel(NewsModel.TYPE_ACTIVITY_LIST_TABLES);
        newsModel.setTitle(detailEntity.getTitle());
        List<NewsImageModel> thumbnails = new ArrayList<>(1);
        NewsImageModel imageModel = new NewsImageModel();
        imageModel.setImageUrl(detailEntity.getImagePath());
        thumbnails.add(imageModel);
        newsModel.setId(detailEntity.getId());
        newsModel.setThumbnails(thumbnails);
        newsModel.setType(Constant.Type.ACTIVITY);
        newsModel.setShareUrl(detailEntity.getShare_url());
        newsModel.setSource(detailEntity.getStatus_name());
        if (detailEntity.getClicknum() > 0) {
            newsModel.setSum(String.valueOf(detailEntity.getClicknum()));
        }
        newsModel.setTime(detailEntity.getActivityEnd());
        newsModel.setDescription(detailEntity.getActivityType());
        if (!TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getActivityUrl())) {
            newsModel.setUrl(ResourcePreloadUtil.getPreload().getActivityUrl().concat(detailEntity.getId()));
        }
        return newsModel;
    }

    /**
     * Subscription column row: only a column entity with id, title, banner image and description
     * is set, and the row itself has no id or title.
     */
    private NewsModel getNewsModel(SubscriptionColumnData.SubscriptionColumnItem item) {
        NewsModel newsModel = new NewsModel(1);
        NewsColumnModel columEntity = new NewsColumnModel();
        columEntity.setId(item.getId());
        columEntity.setTitle(item.getTitle());
        columEntity.setImageUrl(item.getBanner());
        columEntity.setDescription(item.getDescription());
        newsModel.setColumEntity(columEntity);
        return newsModel;
    }

    /**
     * Live preview row with a caller-chosen item type. Besides the live fields, it copies the
     * subscribed flag as text via String.valueOf, as well as the start time.
     */
    private NewsModel getLiveNewsNoticeModel(int itemType, LiveEntity.LiveDetailEntity detailEntity, Constant.Type type) {
        NewsModel newsModel = new NewsModel(itemType);
        newsModel.setTitle(detailEntity.getTitle());
        List<NewsImageModel> thumbnails = new ArrayList<>(1);
        NewsImageModel imageModel = new NewsImageModel();
        imageModel.setImageUrl(getBigImageByLiveDetailEntity(detailEntity));
        thumbnails.add(imageModel);
        newsModel.setId(detailEntity.getId());
        newsModel.setThumbnails(thumbnails);
        newsModel.setType(type);
        if (!TextUtils.isEmpty(detailEntity.getOnline_users())) {
            newsModel.setDescription(detailEntity.getOnline_users().concat("人观看"));
        }
        newsModel.setShareUrl(detailEntity.getShareUrl());
        newsModel.setTime(DateUtil.getTimeFormatText(DateUtil.getDateTime(detailEntity.getCreated_at())));
        newsModel.setIsSubscribed(String.valueOf(detailEntity.getIs_subscribed()));
        newsModel.setStartTime(detailEntity.getStart_time());
        newsModel.setLinktype(detailEntity.getLinktype());
        newsModel.setRedirect_url(detailEntity.getRedirect_url());
        return newsModel;
    }

    /**
     * Replay row in the live list-tables item type. Unlike the preview row, it carries no
     * subscription flag, start time or redirect URL.
     */
    private NewsModel getLiveNewsGoBackModel(LiveEntity.LiveDetailEntity detailEntity, Constant.Type type) {
        NewsModel newsModel = new NewsModel(NewsModel.TYPE_ACTIVITY_LIST_LIVE_TABLES);
        newsModel.setTitle(detailEntity.getTitle());
        List<NewsImageModel> thumbnails = new ArrayList<>(1);
        NewsImageModel imageModel = new NewsImageModel();
        imageModel.setImageUrl(getBigImageByLiveDetailEntity(detailEntity));
        thumbnails.add(imageModel);
        newsModel.setId(detailEntity.getId());
        newsModel.setThumbnails(thumbnails);
        newsModel.setType(type);
        newsModel.setLinktype(detailEntity.getLinktype());
        if (!TextUtils.isEmpty(detailEntity.getOnline_users())) {
            newsModel.setDescription(detailEntity.getOnline_users().concat("人观看"));
        }
        newsModel.setShareUrl(detailEntity.getShareUrl());
        newsModel.setTime(DateUtil.getTimeFormatText(DateUtil.getDateTime(detailEntity.getCreated_at())));
        return newsModel;
    }

    /**
     * Live cover in pic4-to-pic0 priority, with an empty string when none is set.
     */
    private String getBigImageByLiveDetailEntity(LiveEntity.LiveDetailEntity liveDetailEntity) {
        String url = null;
        if (!StringUtils.isEmpty(liveDetailEntity.getPic4())) {
            url = liveDetailEntity.getPic4();
        } else if (!StringUtils.isEmpty(liveDetailEntity.getPic3())) {
            url = liveDetailEntity.getPic3();
        } else if (!StringUtils.isEmpty(liveDetailEntity.getPic2())) {
            url = liveDetailEntity.getPic2();
        } else if (!StringUtils.isEmpty(liveDetailEntity.getPic1())) {
            url = liveDetailEntity.getPic1();
        } else if (!StringUtils.isEmpty(liveDetailEntity.getPic0())) {
            url = liveDetailEntity.getPic0();
        }
        return null == url ? "" : url;
    }


    /**
     * Rows are built only when both data and the teaser list are non-null, yet data is set for any
     * non-null response, so it may be an empty list. Each preview row is built with item type 14
     * and the LIVE_TEASER type.
     */
    public NewsPageModel<List<NewsModel>> getNewsLiveVideoPageModelTeaser(LiveEntity liveEntity) {
        NewsPageModel<List<NewsModel>> pageModel = new NewsPageModel<>();
        if (null != liveEntity) {
            List<NewsModel> newsModels = new ArrayList<>();
            if (null != liveEntity.getData() && null != liveEntity.getLive_articles_teaser()) {
                for (LiveEntity.LiveDetailEntity detailEntity : liveEntity.getLive_articles_teaser()) {
                    newsModels.add(getLiveNewsNoticeModel(14, detailEntity, Constant.Type.LIVE_TEASER));
                }
            }
            pageModel.setData(newsModels);
        }
        return pageModel;
    }

    /**
     * Notice-screen previews use item type 33 and LIVE_TEASER. Data is set only when the list
     * exists, so a missing list leaves data unset.
     */
    public NewsPageModel<List<NewsModel>> getNewsLiveVideoNoticePageModelTeaser(LiveNoticeEntity liveEntity) {
        NewsPageModel<List<NewsModel>> pageModel = new NewsPageModel<>();
        if (null != liveEntity) {
            List<NewsModel> newsModels = new ArrayList<>();
            if (null != liveEntity.getData()) {
                for (LiveEntity.LiveDetailEntity detailEntity : liveEntity.getData()) {
                    newsModels.add(getLiveNewsNoticeModel(33, detailEntity, Constant.Type.LIVE_TEASER));
                }
                pageModel.setData(newsModels);
            }
        }
        return pageModel;
    }

    /**
     * Ongoing live streams become LIVE_NOW rows. Data is set, possibly to an empty list, for any
     * non-null response.
     */
    public NewsPageModel<List<NewsModel>> getNewsLiveVideoPageModelNow(LiveEntity liveEntity) {
        NewsPageModel<List<NewsModel>> pageModel = new NewsPageModel<>();
        if (null != liveEntity) {
            List<NewsModel> newsModels = new ArrayList<>();
            if (null != liveEntity && null != liveEntity.getLive_articles_now()) {
                for (LiveEntity.LiveDetailEntity detailEntity : liveEntity.getLive_articles_now()) {
                    newsModels.add(getLiveNewsModel(detailEntity, Constant.Type.LIVE_NOW));
                }
            }
            pageModel.setData(newsModels);
        }
        return pageModel;
    }


    /**
     * Replay articles are read from data.report_articles and become LIVE_REPORT rows through the
     * replay builder. Missing data or articles give an empty list.
     */
    public NewsPageModel<List<NewsModel>> getNewsLiveVideoReportPageModel(LiveEntity liveEntity) {
        NewsPageModel<List<NewsModel>> pageModel = new NewsPageModel<>();
        if (null != liveEntity) {
            List<NewsModel> newsModels = new ArrayList<>();
            if (null != liveEntity && null != liveEntity.getData() && null != liveEntity.getData().getReport_articles()) {
                for (LiveEntity.LiveDetailEntity detailEntity : liveEntity.getData().getReport_articles()) {
                    newsModels.add(getLiveNewsGoBackModel(detailEntity, Constant.Type.LIVE_REPORT));
                }
            }
            pageModel.setData(newsModels);
        }
        return pageModel;
    }


}

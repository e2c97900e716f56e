package com.lorlanex.android.platform.stat;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.util.AopUtil;
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 统计事件埋点相关
 */
public class StatAgent extends BaseStat {

	/**
	 * APP渠道统计埋点
	 * 
	 * @param belongPage
	 *            所属页面
	 * @param belongSeat
	 *            所属位置
	 * @param recommendationMethod
	 *            推荐方式
	 * @param seatNum
	 *            位次号
	 * @param examinationId
	 *            考试ID
	 * @param examinationName
	 *            考试名称
	 */
	@Deprecated
	public static void onAppChannel(Context PreContext, String belongPage, String belongSeat, String recommendationMethod, String seatNum,
			String examinationId, String examinationName) {
		// The deprecated form passes "" for channelNum, so "channelNum" is left out of the event.
		onAppChannel(PreContext, belongPage, belongSeat, recommendationMethod, seatNum, examinationId, examinationName, "");
	}

	public static void onAppChannel(Context PreContext, String belongPage, String belongSeat, String recommendationMethod, String seatNum,
			String examinationId, String examinationName, String channelNum) {
		Map<String, Object> map = new HashMap<String, Object>(5);
		map.put("belongPage", belongPage);
		map.put("belongSeat", belongSeat);
		map.put("recommendationMethod", recommendationMethod);
		map.put("seatNum", seatNum);
		map.put("examinationID", examinationId);
		map.put("examinationName", examinationName);
		// An empty or null channel number is left out rather than sent as blank.
		if (!TextUtils.isEmpty(channelNum)) {
			map.put("channelNum", channelNum);
		}
		onSensorsEvent(PreContext, "AppChannel", map);
	}

	/**
	 * AppContentComment 内容评论埋点
	 * 
	 * @param contentId
	 *            内容ID
	 * @param contentName
	 *            内容名称
	 * @param accountPetName
	 *            账号昵称
	 * @param contentLabel
	 *            内容标签
	 * @param examinationName
	 *            考试名称
	 */
	public static void onAppContentComment(Context preContext, long contentId, String contentName, String accountPetName,
			String contentLabel, String examinationName) {
		Map<String, Object> map = new HashMap<String, Object>(5);
		map.put("contentID", String.valueOf(contentId));
		map.put("contentName", contentName);
		map.put("accountPetName", accountPetName);
		map.put("contentLabel", contentLabel);
		map.put("examinationName", examinationName);
		onSensorsEvent(preContext, "AppContentComment", map);
	}

	/**
	 * AppContentDetail 内容详情埋点
	 * 
	 * @param belongPage
	 *            所属页面
	 * @param belongSeat
	 *            所属位置
	 * @param contentType
	 *            内容类型
	 * @param contentId
	 *            内容ID
	 * @param contentName
	 *            内容名称
	 * @param accountPetName
	 *            账号昵称
	 * @param contentLabel
	 *            内容标签
	 * @param examinationName
	 *            考试名称
	 * @param seatNum
	 *            位次号
	 * @param strategyId
	 *            Strategy策略点
	 * @param strategyName
	 *            Strategy策略名称
	 * @param strategyBelongExam
	 *            Strategy所属考试
	 * @param strategySortNum
	 *            Strategy排序号
	 */
	public static void onAppContentDetail(Context preContext, String belongPage, String belongSeat, String contentType, long contentId,
			String contentName, String accountPetName, String contentLabel, String examinationName, String seatNum, int strategyId,
			String strategyName, String strategyBelongExam, int strategySortNum) {
		Map<String, Object> map = new HashMap<String, Object>(5);
		map.put("belongPage", belongPage);
		map.put("belongSeat", belongSeat);
		map.put("contentType", contentType);
		map.put("contentID", String.valueOf(contentId));
		map.put("contentName", contentName);
		map.put("accountPetName", accountPetName);
		map.put("contentLabel", contentLabel);
		map.put("examinationName", examinationName);
		// seatNum is optional: an empty or null value is left out.
		if (!TextUtils.isEmpty(seatNum)) {
			map.put("seatNum", seatNum);
		}
		// The keys "strategId", "strategName", "strategBelongExam" and "strategSortNum" are
		// spelled without the "y" in every event that sends them. They must stay spelled this way
		// so the strategy properties line up across AppContentDetail, viewCourseDetail,
		// enterCourse and clickBanner.
		map.put("strategId", strategyId);
		map.put("strategName", strategyName);
		map.put("strategBelongExam", strategyBelongExam);
		map.put("strategSortNum", strategySortNum);
		onSensorsEvent(preContext, "AppContentDetail", map);
	}

	/**
	 * AppContentLike 内容点赞埋点
	 * 
	 * @param belongPage
	 *            所属页面
	 * @param belongSeat
	 *            所属位置
	 * @param isEffective
	 *            是否有效
	 * @param contentId
	 *            内容ID
	 * @param contentName
	 *            内容名称
	 * @param accountPetName
	 *            账号昵称
	 * @param contentLabel
	 *            内容标签
	 * @param examinationName
	 *            考试名称
	 */
	public static void onAppContentLike(Context preContext, String belongPage, String belongSeat, boolean isEffective, String contentId,
			String contentName, String accountPetName, String contentLabel, String examinationName) {
		Map<String, Object> map = new HashMap<String, Object>(5);
		map.put("belongPage", belongPage);
		map.put("belongSeat", belongSeat);
		map.put("isEffective", isEffective);
		// contentId is already a String here, so String.valueOf turns a null into the text "null"
		// rather than leaving the key out.
		map.put("contentID", String.valueOf(contentId));
		map.put("contentName", contentName);
		map.put("accountPetName", accountPetName);
		map.put("contentLabel", contentLabel);
		map.put("examinationName", examinationName);
		onSensorsEvent(preContext, "AppContentLike", map);
	}

	/**
	 * AppDiscoverRefresh 发现页刷新埋点
	 * 
	 * @param belongPage
	 *            所属页面
	 * @param strategy
	 *            策略
	 * @param refreshAction
	 *            刷新方式
	 */
	public static void onAppDiscoverRefresh(Context preContext, String belongPage, String strategy, String refreshAction) {
		Map<String, Object> map = new HashMap<String, Object>(5);
		map.put("belongPage", belongPage);
		map.put("strategy", strategy);
		map.put("refreshAction", refreshAction);
		onSensorsEvent(preContext, "AppDiscoverRefresh", map);
	}

	/**
	 * APP分享埋点
	 * 
	 * @param belongPage
	 *            所属页面
	 * @param shareChannel
	 *            分享渠道
	 * @param shareContentId
	 *            分享内容ID
	 * @param shareContent
	 *            分享文本内容
	 */
	@Deprecated
	public static void onAppShare(Context preContext, String belongPage, String shareChannel, long shareContentId, String shareContent) {
		onAppShare(preContext, belongPage, shareChannel, shareContentId, shareContent, "");
	}

	public static void onAppShare(Context preContext, String belongPage, String shareChannel, long shareContentId, String shareContent,
			String shareMethod) {
		Map<String, Object> map = new HashMap<String, Object>(5);
		map.put("belongPage", belongPage);
		map.put("shareChannel", shareChannel);
		// The content id is sent only when it is positive, so 0 or a negative id leaves
		// "shareContentID" out. The deprecated overload passes "", so shareMethod is left out too.
		if (shareContentId > 0) {
			map.put("shareContentID", String.valueOf(shareContentId));
		}
		map.put("shareContent", shareContent);
		if (!TextUtils.isEmpty(shareMethod)) {
			map.put("shareMethod", shareMethod);
		}
		onSensorsEvent(preContext, "AppShare", map);
	}

	/**
	 * APP搜索按钮点击
	 * 
	 * @param belongPage
	 *            所属页面
	 */
	public static void onAppSearchClick(Context preContext, String belongPage) {
		Map<String, Object> map = new HashMap<String, Object>(5);
		map.put("belongPage", belongPage);
		// The method is named for a search button click, but the event it sends is
		// "clickSearchBox".
		onSensorsEvent(preContext, "clickSearchBox", map);
	}

	/**
	 * search埋点
	 * 
	 * @param keyword
	 *            搜索词
	 * @param hasResult
	 *            是否有搜索结果
	 * @param isHistoricalWord
	 *            是否为历史搜索词-
	 * @param isRecommendedWord
	 *            是否为推荐词
	 */
	public static void onSearch(Context preContext, String keyword, boolean hasResult, boolean isHistoricalWord, boolean isRecommendedWord) {
		Map<String, Object> map = new HashMap<String, Object>(5);
		map.put("keyword", keyword);
		map.put("hasResult", hasResult);
		map.put("isHistoricalWord", isHistoricalWord);
		map.put("isRecommendedWord", isRecommendedWord);
		onSensorsEvent(preContext, "search", map);
	}

	/**
	 * clickSearchResult点击搜索结果事件
	 * 
	 * @param keyword
	 *            搜索词
	 * @param clickNumber
	 *            点击结果访问
	 * @param resultType
	 *            点击结果的类型（课程、笔记、考试、话题、学科）
	 * @param contentID
	 *            此次搜索对应点击内容的ID
	 * @param contentName
	 *            此次搜索对应点击内容的名称
	 */
	public static void onClickSearchResult(Context preContext, String keyword, int clickNumber, String resultType, long contentID,
			String contentName) {
		Map<String, Object> map = new HashMap<String, Object>(5);
		map.put("keyword", keyword);
		// The click position is sent as a string, so 3 becomes "3".
		map.put("clickNumber", String.valueOf(clickNumber));
		map.put("resultType", resultType);
		map.put("contentID", String.valueOf(contentID));
		map.put("contentName", contentName);
		// The method is named for clickSearchResult, but the event it sends is "searchResult".
		onSensorsEvent(preContext, "searchResult", map);
	}

	/**
	 * consultCourse 课程咨询埋点
	 * 
	 * @param belongPage
	 *            所属页面
	 * @param consultModule
	 *            咨询模块
	 * @param courseId
	 *            课程ID
	 * @param courseName
	 *            课程名称
	 * @param courseCategoryName
	 *            课程对应的分类名称
	 */
	public static void onConsultCourse(Context preContext, String belongPage, String consultModule, int courseId, String courseName,
			String courseCategoryName) {
		Map<String, Object> map = new HashMap<String, Object>(5);
		map.put("belongPage", belongPage);
		map.put("consultModule", consultModule);
		map.put("courseID", String.valueOf(courseId));
		map.put("courseName", courseName);
		map.put("courseCategoryName", courseCategoryName);
		onSensorsEvent(preContext, "consultCourse", map);
	}

	/**
	 * viewcoursedetail课程详情页事件
	 * 
	 * @param belongPage
	 *            所属页面
	 * @param belongSeat
	 *            所属位置
	 * @param seatNum
	 *            位次号
	 * @param courseName
	 *            课程名称
	 * @param courseId
	 *            课程ID
	 * @param examinationId
	 *            考试ID
	 * @param examinationName
	 *            考试名称
	 * @param originalPriceMax
	 *            原价最大值
	 * @param originalPriceMin
	 *            原价最小值
	 * @param currentPriceMax
	 *            现价最大值
	 * @param currentPriceMin
	 *            现价最小值
	 * @param teacherIds
	 *            老师ids
	 * @param teacherNames
	 *            老师名字
	 * @param commentNum
	 *            评论数
	 * @param isTryListen
	 *            是否可以试听
	 * @param state
	 *            报名状态
	 * @param referCourselessonId
	 *            来源试听试听课ID
	 * @param referCourselessonName
	 *            来源试听试听课名称
	 * @param referClassId
	 *            来源试听班级ID
	 * @param referClassName
	 *            来源试听班级名称
	 * @param strategyId
	 *            Strategy策略点
	 * @param strategyName
	 *            Strategy策略名称
	 * @param strategyBelongExam
	 *            Strategy所属考试
	 * @param strategySortNum
	 *            Strategy排序号
	 * @param courseCategoryName
	 *            课程对应的分类名称
	 */
	public static void onViewCourseDetail(Context preContext, String belongPage, String belongSeat, String seatNum, int courseId, String courseName,
			int examinationId, String examinationName, double originalPriceMax, double originalPriceMin, double currentPriceMax,
			double currentPriceMin, List<Integer> teacherIds, List<String> teacherNames, int commentNum, boolean isTryListen, String state,
			String referCourselessonId,

			String referCourselessonName, String referClassId, String referClassName, int strategyId, String strategyName,
			String strategyBelongExam, int strategySortNum, String courseCategoryName) {
		Map<String, Object> map = new HashMap<String, Object>(5);
		map.put("belongPage", belongPage);
		map.put("belongSeat", belongSeat);
		if (!TextUtils.isEmpty(seatNum)) {
			map.put("seatNum", seatNum);
		}
		map.put("courseID", String.valueOf(courseId));
		map.put("courseName", courseName);
		map.put("examinationID", String.valueOf(examinationId));
		map.put("examinationName", examinationName);
		map.put("originalPriceMax", originalPriceMax);
		map.put("originalPriceMin", originalPriceMin);
		map.put("currentPriceMax", currentPriceMax);
		map.put("currentPriceMin", currentPriceMin);
		// The teacher id array is created outside the null check but only added inside it, so when
		// teacherIds is null the key is left out. Ids are sent as strings, so an id of 12 goes out
		// as "12", and a null list element goes out as "null".
		JSONArray teacherIdArray = new JSONArray();
		if (teacherIds != null) {
			for (Integer tId : teacherIds) {
				teacherIdArray.put(String.valueOf(tId));
			}
			map.put("teacherIDs", teacherIdArray);
		}
		if (teacherNames != null) {
			JSONArray teacherNameArray = new JSONArray();
			for (String name : teacherNames) {
				teacherNameArray.put(name);
			}
			map.put("teacherNames", teacherNameArray);
		}
		map.put("commentNum", commentNum);
		map.put("isTryListen", isTryListen);
		map.put("state", state);
		if (!TextUtils.isEmpty(referCourselessonId)) {
			map.put("referCourselessonID", referCourselessonId);
		}
		if (!TextUtils.isEmpty(referCourselessonName)) {
			map.put("referCourselessonName", referCourselessonName);
		}
		if (!TextUtils.isEmpty(referClassId)) {
			map.put("referclassID", referClassId);
		}
		if (!TextUtils.isEmpty(referClassName)) {
			map.put("referclassName", referClassName);
		}
		// The strategy keys use the same shortened spelling as the other events on purpose, so
		// they must not be renamed here alone.
		map.put("strategId", strategyId);
		map.put("strategName", strategyName);
		map.put("strategBelongExam", strategyBelongExam);
		map.put("strategSortNum", strategySortNum);
		map.put("courseCategoryName", courseCategoryName);
		onSensorsEvent(preContext, "viewCourseDetail", map);
	}

	/**
	 * buynow立即购买埋点
	 * 
	 * @param courseId
	 *            课程ID
	 * @param courseName
	 *            课程名称
	 * @param examinationId
	 *            考试ID
	 * @param examinationName
	 *            考试名称
	 * @param originalPrice
	 *            原价
	 * @param currentPrice
	 *            现价
	 * @param teacherIds
	 *            老师ids
	 * @param teacherNames
	 *            老师名字
	 * @param commentNum
	 *            评论数
	 * @param isTryListen
	 *            是否可以试听
	 * @param goodsIds
	 *            目标ID
	 * @param goodsTitles
	 *            目标名称
	 * @param goodsAliasNames
	 *            目标名称别名
	 * @param giftNum
	 *            赠品数量
	 * @param purchasedNum
	 *            购买数量
	 * @param limitNum
	 *            限购数量
	 * @param discountCountdown
	 *            优惠剩余时长
	 * @param courseCategoryName
	 *            课程对应的分类名称
	 */
	public static void onBuyNow(Context preContext, int courseId, String courseName, int examinationId, String examinationName,
			double originalPrice, double currentPrice, List<Integer> teacherIds, List<String> teacherNames, int commentNum, boolean isTryListen,
			List<Integer> goodsIds, List<String> goodsTitles, List<String> goodsAliasNames, int giftNum, int purchasedNum, int limitNum,
			String discountCountdown, String courseCategoryName) {
		Map<String, Object> map = new HashMap<String, Object>(5);
		map.put("courseID", String.valueOf(courseId));
		map.put("courseName", courseName);
		map.put("examinationID", String.valueOf(examinationId));
		map.put("examinationName", examinationName);
		map.put("originalPrice", originalPrice);
		map.put("currentPrice", currentPrice);
		// This follows the same rule as viewCourseDetail: "teacherIDs" is left out when the list
		// is null, and is sent as an empty array when the list is empty.
		JSONArray teacherIdArray = new JSONArray();
		if (teacherIds != null) {
			for (Integer tId : teacherIds) {
				teacherIdArray.put(String.valueOf(tId));
			}
			map.put("teacherIDs", teacherIdArray);
		}
		if (teacherNames != null) {
			JSONArray teacherNameArray = new JSONArray();
			for (String name : teacherNames) {
				teacherNameArray.put(name);
			}
			map.put("teacherNames", teacherNameArray);
		}
		map.put("commentNum", commentNum);
		map.put("isTryListen", isTryListen);
		// Each goods list is added only when it is non-null. Goods ids are turned into strings the
		// same way as teacher ids.
		if (goodsIds != null) {
			JSONArray goodsIdArray = new JSONArray();
			for (Integer gId : goodsIds) {
				goodsIdArray.put(String.valueOf(gId));
			}
			map.put("goodsIDs", goodsIdArray);
		}
		if (goodsAliasNames != null) {
			JSONArray goodsAliasNamesArray = new JSONArray();
			for (String gAliasName : goodsAliasNames) {
				goodsAliasNamesArray.put(gAliasName);
			}
			map.put("goodsAliasNames", goodsAliasNamesArray);
		}
		if (goodsTitles != null) {
			JSONArray goodsTitlesArray = new JSONArray();
			for (String gName : goodsTitles) {
				goodsTitlesArray.put(gName);
			}
			map.put("goodsTitles", goodsTitlesArray);
		}
		map.put("giftNum", giftNum);
		map.put("purchasedNum", purchasedNum);
		map.put("limitNum", limitNum);
		map.put("discountCountdown", discountCountdown);
		map.put("courseCategoryName", courseCategoryName);
		onSensorsEvent(preContext, "buyNow", map);
	}

	/**
	 * [demo]提交直播课程反馈数据统计
	 * 
	 * @param courseId
	 *            课程ID
	 * @param courseName
	 *            名称
	 * @param subjectId
	 *            科目ID
	 * @param subjectName
	 *            科目名称
	 * @param lessonId
	 *            试听课ID
	 * @param lessonName
	 *            试听课名称
	 * @param examId
	 *            考试ID
	 * @param examName
	 *            考试名称
	 */
	public static void onDemoCourse(Context preContext, int courseId, String courseName, int subjectId, String subjectName, int lessonId,
			String lessonName, int examId, String examName) {
		Map<String, Object> map = new HashMap<String, Object>(5);
		map.put("courseID", String.valueOf(courseId));
		map.put("courseName", courseName);
		map.put("subjectID", String.valueOf(subjectId));
		map.put("subjectName", subjectName);
		map.put("lessonID", String.valueOf(lessonId));
		map.put("lessonName", lessonName);
		map.put("examinationID", String.valueOf(examId));
		map.put("examinationName", examName);
		onSensorsEvent(preContext, "demo", map);
	}

	/**
	 * clickOfflineDownList 课程中心-离线缓存列表点击事件
	 * 
	 * @param goodsName
	 *            目标名称
	 * @param examinationName
	 *            考试名称
	 * @param subjectName
	 *            科目名称
	 * @param downloadNum
	 *            下载数
	 * @param resourceSize
	 *            资源大小
	 * @param downloadTime
	 *            下载完成时间
	 * @param entranceLocation
	 *            入口位置
	 * @param videoState
	 *            视频状态
	 */
	public static void onDownloadedClick(Context preContext, String goodsName, String examinationName, String subjectName,
			int downloadNum, String resourceSize, String downloadTime, String entranceLocation, String videoState) {
		Map<String, Object> map = new HashMap<String, Object>(5);
		// Both "courseName" and "goodsName" get the same goodsName value, so the event is recorded
		// under either key.
		map.put("courseName", goodsName);
		map.put("goodsName", goodsName);
		map.put("examinationName", examinationName);
		map.put("subjectName", subjectName);
		map.put("downloadNum", String.valueOf(downloadNum));
		map.put("resourceSize", resourceSize);
		map.put("downloadTime", downloadTime);
		map.put("entranceLocation", entranceLocation);
		map.put("videoState", videoState);
		onSensorsEvent(preContext, "clickOfflineDownList", map);
	}

	/**
	 * 用户登录后，记录用户的ID。以后用户所有的行为数据都关联到此ID，而不再是匿名ID。
	 * @param userId  用户ID
	 */
	public static void login(long userId) {
		// The numeric user id is sent as its decimal string, so 1024 becomes "1024".
		SensorsDataAPI.sharedInstance().login(String.valueOf(userId));
	}

	/**
	 * 用户退出后，清除关联的用户的ID，再设一个新的匿名ID
	 */
	public static void logout() {
		SensorsDataAPI.sharedInstance().logout();
	}


	/**
	 * 获取当前用户 distinctId：如果调用了SensorsDataAPI.login()设置，则返回设置的 distinctId；如果没有，则返回一个随机生成的匿名ID
	 */
	public static String getDistinctId() {
		// 获取 distinctId
		String distinctId = "";
		// The login id is used when it is non-empty. Otherwise the anonymous id is returned, so a
		// caller never gets the empty starting value unless the SDK returns one.
		String loginID = SensorsDataAPI.sharedInstance().getLoginId();
		if (!TextUtils.isEmpty(loginID)){
			distinctId = loginID;
		} else {
			distinctId = SensorsDataAPI.sharedInstance().getAnonymousId();
		}
		return distinctId;
	}

	/**
	 * 获取 AnonymousId（未登录状态下的临时ID）
	 */
	public static String getAnonymousId(){
		return SensorsDataAPI.sharedInstance().getAnonymousId();
	}

	/**
	 * 用于追踪渠道信息
	 * @param downloadChannel 下载渠道
	 */
	public static void trackInstallation(String downloadChannel) {
		try {
			// JSONObject.put throws a checked JSONException, so the try block covers it. Any
			// failure here is printed and the install event is dropped.
			JSONObject pro = new JSONObject();
			pro.put("DownloadChannel", downloadChannel);
			SensorsDataAPI.sharedInstance().trackInstallation("AppInstall", pro);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 事件追踪:记录页面访问行为
	 * @param activity
	 * @deprecated SDK使用自动埋点，无需手动埋点
	 */
	@Deprecated
	public static void trackViewScreen(Activity activity) {
		// A null activity returns at once with no event sent.
		if (activity==null)
			return;
		try {
			// The activity's own tracking properties are merged into the title-based properties
			// before the screen view is sent. Any exception is printed, and no event is sent.
			JSONObject properties = AopUtil.buildTitleNoAutoTrackerProperties(activity);
			if (activity instanceof ScreenAutoTracker) {
				ScreenAutoTracker screenAutoTracker = (ScreenAutoTracker) activity;
				JSONObject otherProperties = screenAutoTracker.getTrackProperties();
				SensorsDataUtils.mergeJSONObject(otherProperties, properties);
			}
			SensorsDataAPI.sharedInstance().trackViewScreen(SensorsDataUtils.getScreenUrl(activity), properties);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 事件追踪:记录学习工具的选择按钮的点击行为
	 * @param goodsId 目标ID
	 * @param goodsName 目标名称
	 * @param examinationID 考试ID
	 * @param examinationName 考试名称
	 * @param subjectID 科目ID
	 * @param subjectName  科目名称
	 * @param clickButton  按钮名称
	 */
	public static void onLearnToolClick(Context preContext, long goodsId, String goodsName, long examinationID, String examinationName,
										int subjectID, String subjectName, String clickButton) {
		Map<String, Object> map = new HashMap<String, Object>(5);
		// The ids go out as numbers, not strings, in this event and the question events below,
		// unlike the string ids in the course events.
		map.put("goodsID",goodsId);
		map.put("goodsName",goodsName);
		map.put("examinationID",examinationID);
		map.put("examinationName",examinationName);
		map.put("subjectID",subjectID);
		map.put("subjectName",subjectName);
		map.put("clickButtonName",clickButton);
		onSensorsEvent(preContext, "learnToolClick", map);
	}

	/**
	 * 事件追踪:记录练习类事件中底部button的点击行为
	 * @param goodsId 目标ID
	 * @param goodsName 目标名称
	 * @param examinationID 考试ID
	 * @param examinationName 考试名称
	 * @param subjectID 科目ID
	 * @param subjectName  科目名称
	 * @param clickButton  按钮名称
	 * @param questionSource 练习方式
	 * @param belongChapterName 所属章节名称
	 * @param belongSectionName  所属小节名称
	 * @param belongKnowledgePointName  所属知识点名称
	 * @param questionNum 题目数量
	 */
	public static void onQuestionCheckExercise(Context preContext, long goodsId, String goodsName,
											   long examinationID, String examinationName, long subjectID,
											   String subjectName, String questionSource, String belongChapterName,
											   String belongSectionName, String belongKnowledgePointName,
											   int questionNum, String clickButton) {
		Map<String, Object> map = new HashMap<String, Object>(5);
		map.put("goodsID",goodsId);
		map.put("goodsName",goodsName);
		map.put("examinationID",examinationID);
		map.put("examinationName",examinationName);
		map.put("subjectID",subjectID);
		map.put("subjectName",subjectName);
		map.put("questionSource",questionSource);
		map.put("belongChapterName",belongChapterName);
		map.put("belongSectionName",belongSectionName);
		map.put("belongKnowledgePointName",belongKnowledgePointName);
		map.put("questionNum",questionNum);
		map.put("clickButtonName",clickButton);
		onSensorsEvent(preContext, "questionCheckExercise", map);
	}

	/**
	 * click事件: 在做题页面,点击切换答题卡类型
	 * @param goodsId 目标ID
	 * @param goodsName 目标名称
	 * @param examinationID 考试ID
	 * @param examinationName 考试名称
	 * @param subjectID 科目ID
	 * @param subjectName  科目名称
	 * @param questionType  答题卡类型
	 * @param clickButton  按钮名称
	 */
	public static void onQuestionClickAnswerType(Context preContext, long goodsId, String goodsName,
											long examinationID, String examinationName, long subjectID,
											String subjectName, String questionType, String clickButton) {
		Map<String, Object> map = new HashMap<String, Object>(5);
		map.put("goodsID",goodsId);
		map.put("goodsName",goodsName);
		map.put("examinationID",examinationID);
		map.put("examinationName",examinationName);
		map.put("subjectID",subjectID);
		map.put("subjectName",subjectName);
		map.put("questionType",questionType);
		map.put("clickButtonName", clickButton);
		onSensorsEvent(preContext, "questionClickAnswerType", map);
	}

	/**
	 * click事件: 在答题报告,点击查看试卷
	 * @param goodsId 目标ID
	 * @param goodsName 目标名称
	 * @param examinationID 考试ID
	 * @param examinationName 考试名称
	 * @param subjectID 科目ID
	 * @param subjectName  科目名称
	 * @param paperId  试卷Id
	 * @param paperName 试卷名称
	 * @param paperState 试卷状态
	 * @param answerTime 答题时间
	 * @param answerDuration 答题时长
	 * @param answeredAmount 已答题量
	 * @param questionNum 试卷题量
	 * @param correctRate 正确率
	 */
	public static void onQuestionClickPaper(Context preContext, long goodsId, String goodsName,
												 long examinationID, String examinationName, long subjectID,
												 String subjectName, long paperId, String paperName,
												 String paperState, String answerTime, long answerDuration,
												 int answeredAmount, int questionNum, String correctRate) {
		Map<String, Object> map = new HashMap<String, Object>(5);
		map.put("goodsID",goodsId);
		map.put("goodsName",goodsName);
		map.put("examinationID",examinationID);
		map.put("examinationName",examinationName);
		map.put("subjectID",subjectID);
		map.put("subjectName",subjectName);
		map.put("paperId", paperId);
		map.put("paperName", paperName);
		map.put("paperState",paperState);
		map.put("answerTime",answerTime);
		map.put("answerDuration",answerDuration);
		map.put("answeredAmount",answeredAmount);
		map.put("questionNum", questionNum);
		map.put("correctRate", correctRate);
		onSensorsEvent(preContext, "questionClickPaper", map);
	}

	/**
	 * click事件: 点击背题模式
	 * @param goodsId 目标ID
	 * @param goodsName 目标名称
	 * @param examinationID 考试ID
	 * @param examinationName 考试名称
	 * @param subjectID 科目ID
	 * @param subjectName  科目名称
	 * @param paperModeType 试卷模式
	 */
	public static void onQuestionClickReciteMode(Context preContext, long goodsId, String goodsName,
												 long examinationID, String examinationName, long subjectID,
												 String subjectName, String paperModeType) {
		Map<String, Object> map = new HashMap<String, Object>(5);
		map.put("goodsID",goodsId);
		map.put("goodsName",goodsName);
		map.put("examinationID",examinationID);
		map.put("examinationName",examinationName);
		map.put("subjectID",subjectID);
		map.put("subjectName",subjectName);
		map.put("paperModeType",paperModeType);
		onSensorsEvent(preContext, "questionClickReciteMode", map);
	}

	/**
	 * view事件: 题目详情页
	 * @param belongPage  所属页面
	 * @param questionId 题目ID
	 * @param examinationName 考试名称
	 * @param subjectName 科目名称
	 */
	public static void onQuestionDetailView(Context preContext, String belongPage,long questionId,String examinationName,String subjectName) {
		Map<String, Object> map = new HashMap<String, Object>(5);
		map.put("belongPage", belongPage);
		map.put("questionID", String.valueOf(questionId));
		map.put("subjectName", subjectName);
		map.put("examinationName", examinationName);
		// The event name here starts with a capital letter: "QuestionDetail".
		onSensorsEvent(preContext, "QuestionDetail", map);
	}

	/**
	 * click事件: 练习智能管理
	 * @param goodsId 目标ID
	 * @param goodsName 目标名称
	 * @param examinationID 考试ID
	 * @param examinationName 考试名称
	 * @param subjectID 科目ID
	 * @param subjectName  科目名称
	 * @param isOpen 开关状态
	 */
	public static void onQuestionIntellectManage(Context preContext, long goodsId, String goodsName,
												 long examinationID, String examinationName, long subjectID,
												 String subjectName, boolean isOpen) {
		Map<String, Object> map = new HashMap<String, Object>(5);
		map.put("goodsID",goodsId);
		map.put("goodsName",goodsName);
		map.put("examinationID",examinationID);
		map.put("examinationName",examinationName);
		map.put("subjectID",subjectID);
		map.put("subjectName",subjectName);
		map.put("isOpen",isOpen);
		onSensorsEvent(preContext, "questionIntellectManage", map);
	}

	/**
	 * 课程/公开课/直播回放
	 * @param belongPage 所属页面
	 * @param courseLessonId 课程ID
	 * @param courseLessonName 课程名称
	 * @param examinationId 考试ID
	 * @param examinationName 考试名称
	 * @param subjectId 科目ID
	 * @param subjectName 科目名称
	 * @param teacherId 老师ID
	 * @param teacherName 老师名字
	 * @param isReserveCourse 是否试听课
	 * @param liveRoomId 直播间ID
	 * @param isSummit 是否大专栏课程
	 * @param isFree 是否免费
	 */
	@Deprecated
	public static void onEnterLive(Context preContext, String belongPage, long courseLessonId, String courseLessonName,
								   int examinationId, String examinationName, int subjectId, String subjectName,
								   int teacherId, String teacherName, Boolean isReserveCourse, String liveRoomId,
								   Boolean isSummit, Boolean isFree) {
		// An empty seatNum, classId and className make the full overload leave seatNum out and
		// send classID and className as empty strings.
		onEnterLive(preContext, belongPage, "", courseLessonId, courseLessonName, examinationId, examinationName, subjectId, subjectName, teacherId, teacherName
				, isReserveCourse, liveRoomId, isSummit, isFree,
				"", "");
	}

	/**
	 * 课程/公开课/直播回放
	 * @param belongPage 所属页面
	 * @param seatNum 位次号
	 * @param courseLessonId 课程ID
	 * @param courseLessonName 课程名称
	 * @param examinationId 考试ID
	 * @param examinationName 考试名称
	 * @param subjectId 科目ID
	 * @param subjectName 科目名称
	 * @param teacherId 老师ID
	 * @param teacherName 老师名字
	 * @param isReserveCourse 是否试听课
	 * @param liveRoomId 直播间ID
	 * @param isSummit 是否大专栏课程
	 * @param isFree 是否免费
	 * @param classId 来源班级ID
	 * @param className 来源班级名称
	 */
	public static void onEnterLive(Context preContext, String belongPage, String seatNum, long courseLessonId, String courseLessonName,
								   int examinationId, String examinationName, int subjectId, String subjectName,
								   int teacherId, String teacherName, Boolean isReserveCourse, String liveRoomId,
								   Boolean isSummit, Boolean isFree, String classId, String className) {
		// With strategy id and sort number 0 and names null, the event still carries the strategy
		// keys.
		onEnterLive(preContext, belongPage, seatNum, courseLessonId, courseLessonName, examinationId, examinationName, subjectId, subjectName, teacherId, teacherName
				, isReserveCourse, liveRoomId, isSummit, isFree,
				classId, className, 0, null, null, 0);
	}

	/**
	 * 课程/公开课/直播回放
	 * @param belongPage 所属页面
	 * @param seatNum 位次号
	 * @param courseLessonId 课程ID
	 * @param courseLessonName 课程名称
	 * @param examinationId 考试ID
	 * @param examinationName 考试名称
	 * @param subjectId 科目ID
	 * @param subjectName 科目名称
	 * @param teacherId 老师ID
	 * @param teacherName 老师名字
	 * @param isReserveCourse 是否试听课
	 * @param liveRoomId 直播间ID
	 * @param isSummit 是否大专栏课程
	 * @param isFree 是否免费
	 * @param classId 来源班级ID
	 * @param className 来源班级名称
	 * @param strategId 策略点
	 * @param strategName 策略名称
	 * @param strategBelongExam 策略所属考试
	 * @param strategySortNum 策略排序号
	 */
	public static void onEnterLive(Context preContext, String belongPage, String seatNum, long courseLessonId, String courseLessonName,
								   int examinationId, String examinationName, int subjectId, String subjectName,
								   int teacherId, String teacherName, Boolean isReserveCourse, String liveRoomId,
								   Boolean isSummit, Boolean isFree, String classId, String className, int strategId,
								   String strategName, String strategBelongExam, int strategySortNum) {
		Map<String, Object> map = new HashMap<String, Object>(5);
		map.put("belongPage", belongPage);
		if(!TextUtils.isEmpty(seatNum)){
			map.put("seatNum", seatNum);
		}
		map.put("CourselessonID", String.valueOf(courseLessonId));
		map.put("CourselessonName", courseLessonName);
		// The ids below are sent only when they are positive, so 0 leaves the key out instead of
		// recording a zero id. The Boolean flags are likewise left out when they are null, which
		// lets a caller skip a flag.
		if(examinationId > 0){
			map.put("examinationID", String.valueOf(examinationId));
		}
		map.put("examinationName", examinationName);
		if(subjectId > 0){
			map.put("subjectID", String.valueOf(subjectId));
		}
		map.put("subjectName", subjectName);
		if(teacherId > 0){
			map.put("teacherID", String.valueOf(teacherId));
		}
		map.put("teacherName", teacherName);
		// The key is "isreserveCourse" with a lower-case "r", unlike the parameter name, and it
		// must stay as it is.
		if(isReserveCourse != null){
			map.put("isreserveCourse", isReserveCourse);
		}
		if(isSummit != null){
			map.put("isSummit", isSummit);
		}
		if (isFree != null) {
			map.put("isFree", isFree);
		}
		// classID and className are always put, even when they are empty. The deprecated overload
		// passes "" for both.
		map.put("classID", classId);
		map.put("className", className);
		// The strategy keys keep the shortened spelling shared with the other events. The shorter
		// overloads pass 0 and null here, so an event sent through them still carries strategId 0
		// and strategSortNum 0.
		map.put("strategId", strategId);
		map.put("strategName", strategName);
		map.put("strategBelongExam", strategBelongExam);
		map.put("strategSortNum", strategySortNum);
		onSensorsEvent(preContext, "enterCourse", map);
	}

	/**
	 * click事件: 点击banner
	 * @param belongPage
	 * @param belongBlock
	 * @param bannerName
	 * @param targetUrl
	 * @param bannerNum
	 */
	public static void onClickBanner(Context context, String belongPage, String belongBlock, String bannerName,
									 String targetUrl, String bannerNum) {
		onClickBanner(context, belongPage, belongBlock, bannerName, targetUrl, bannerNum, 0, null, null, 0);
	}
	
	/**
	 * click事件: 点击banner
	 * @param belongPage
	 * @param belongBlock
	 * @param bannerName
	 * @param targetUrl
	 * @param bannerNum
	 * @param strategyId
	 * @param strategyName
	 * @param strategyBelongExam
	 * @param strategySortNum
	 */
	public static void onClickBanner(Context context, String belongPage, String belongBlock, String bannerName,
									 String targetUrl, String bannerNum, int strategyId, String strategyName,
									 String strategyBelongExam, int strategySortNum) {
		// The map starts at capacity 4 and simply grows as more keys are added. The small initial
		// sizes used in these methods do not limit how many keys an event can carry.
		Map<String, Object> map = new HashMap<String, Object>(4);
		map.put("belongPage", belongPage);
		map.put("belongBlock", belongBlock);
		map.put("bannerName", bannerName);
		map.put("targetUrl", targetUrl);
		map.put("bannerNum", bannerNum);
		// The shorter overload passes 0, null, null, 0, so a plain banner click still sends
		// strategId 0 and strategSortNum 0 and never leaves those keys out.
		map.put("strategId", strategyId);
		map.put("strategName", strategyName);
		map.put("strategBelongExam", strategyBelongExam);
		map.put("strategSortNum", strategySortNum);
		onSensorsEvent(context, "clickBanner", map);
	}

	/**
	 * This goes to MobclickAgent, not to the Sensors events sent by the methods above.
	 */
	public static void onEvent(Context context, String id) {
		MobclickAgent.onEvent(context, id);
	}

	public static void onEvent(Context context, String id, String key, String value) {
		// A single key and value are wrapped into the map that MobclickAgent.onEvent expects.
		Map<String, String> map = new HashMap<>();
		map.put(key, value);
		MobclickAgent.onEvent(context, id, map);
	}

	/**
	 * learnCenterClick 学习中心点击事件
	 * @param belongPage 所属页面
	 * @param clickElement 点击元素
	 * @param orgId 机构ID
	 * @param isNewRemind 是否有新提醒
	 */
	public static void onEnterLiveCalender(Context preContext, String belongPage, String clickElement, int orgId,
									 int isNewRemind) {
		Map<String, Object> map = new HashMap<String, Object>(4);
		map.put("belongPage", belongPage);
		map.put("clickElement", clickElement);
		// orgId and isNewRemind are sent as strings, so isNewRemind 1 becomes "1". The event name
		// is "learnCenterClick", not anything about a live calendar.
		map.put("orgId", String.valueOf(orgId));
		map.put("isNewRemind",String.valueOf(isNewRemind));
		onSensorsEvent(preContext, "learnCenterClick", map);
	}
}

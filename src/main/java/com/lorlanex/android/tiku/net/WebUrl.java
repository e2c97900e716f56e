package com.lorlanex.android.tiku.net;

import com.lorlanex.android.tiku.utils.StringUtils;

public class WebUrl {

    private static WebUrl defaultInstance;
    private static WebUrl instance;

    private WebUrl() {
    }

    public static WebUrl getInstance() {
        if (instance == null) {
            instance = new WebUrl();
        }
        return instance;
    }

    public String getExaminationUrl() {
        return "http://www.example/zhibo/mobile/examination/2?switch=1";
    }

    //模拟考试列表
    public String getMockExamsUrl() {
        return "http://tikuapi.example/qbox_api/v1/act/get_mock_exams";
    }

    //添加用户参加模拟考信息
    public String updateMockApplyUrl() {
        return "http://tikuapi.example/qbox_api/v1/act/update_mock_apply";
    }

    //试卷列表
    public String getExamListUrl() {
        return "http://tikuapi.example/qbox_api/v1/paper/examlist";
    }

    //获取试卷
    public String getPaperUrl() {
        return "http://japi.example/paper/getPaper";
    }

    //批量删除错题
    public String removeErrorQuestionsBatchUrl() {
        return "http://japi.example/tiku/errorRecord/removeErrorQuestionsBatchObj";
    }

    //提交答案
    public String submitPaperUrl() {
        return "http://japi.example/paper/submitPaper";
    }

    //获取推荐题列表
    public String getRecommendsUrl() {
        return "http://mopapi.example/tiku/v3/recommend/getRecommends";
    }

    //获取推荐详情
    public String getRecommendDetailUrl() {
        return "http://mopapi.example/tiku/v3/recommend/getRecommendDetail";
    }

    //获取已做错题
    public String getDoneErrorQuestionUrl() {
        return getSecondaryBaseUrl() + "/tiku/errorRecord/getDoneErrorQuestion";
    }


    //批量删除已完成错题
    public String removeDoneErrorQuestionsUrl() {
        return "http://japi.example/tiku/errorRecord/removeDoneErrorQuestions";
    }

    //获取所有科目分类、
    public String getAllCategoriesUrl() {
        return "http://tikuapi.example/mobile/v2/categories/all_lists";
    }

    //获取科目分类列表
    public String getMobileCategoriesListUrl() {
        return "http://tikuapi.example/mobile/v2/categories/lists";
    }

    //获取课程列表
    public String getCourseListsUrl() {
        return "http://tikuapi.example/mobile/v2/courses/lists";
    }


    //讲义列表
    public String getTeachingBookItemListUrl() {
        return "http://japi.example/tiku/home/getTeachingBookItemList";
    }

    //获取直播时间表
    public String getLiveTimetablesUrl() {
        return "http://tikuapi.example/uc/task/live_timetales";
    }

    //获取直播课程信息
    public String getLiveCourseUrl() {
        return "http://tikuapi.example/uc/task/live_course";
    }


    //获取活动信息

    public String getTikuActivityUrl() {
        return "http://kjapi.example/mobile/v2/goods/getTikuActivity";
    }


    private String mainHost;
    private String secondaryHost;
    private String primaryHost;
    private String alternateHost;
    private String secondaryBaseHost;


    public String getPrimaryHost() {
        if (StringUtils.isEmpty(primaryHost)) {
            primaryHost = DomainConfig.getInstance().getPrimaryHost();
        }
        return primaryHost;
    }

    public String getSecondaryHost() {
        if (StringUtils.isEmpty(secondaryHost)) {
            secondaryHost = DomainConfig.getInstance().getSecondaryHost();
        }
        return secondaryHost;
    }

    public String getBaseUrl() {
        if (StringUtils.isEmpty(mainHost)) {
            mainHost = DomainConfig.getInstance().getBaseUrl();
        }
        return mainHost;
    }

    public String getSecondaryBaseUrl() {
        if (StringUtils.isEmpty(secondaryBaseHost)) {
            secondaryBaseHost = DomainConfig.getInstance().getSecondaryBaseUrl();
        }
        return secondaryBaseHost;
    }

    public String getFileHost() {
        if (StringUtils.isEmpty(alternateHost)) {
            alternateHost = DomainConfig.getInstance().getFileHost();
        }
        return alternateHost;
    }

    public String getEndpointA0() {
        return getBaseUrl() + DomainConfig.getInstance().endpointA0Path;
    }

    public String getEndpointB0() {
        return getBaseUrl() + DomainConfig.getInstance().endpointB0Path;
    }

    public String getEndpointC0() {
        return getSecondaryBaseUrl() + DomainConfig.getInstance().endpointC0Path;
    }

    public String getEndpointD0() {
        return getBaseUrl() + DomainConfig.getInstance().endpointD0Path;
    }

    public String getEndpointE() {
        return getBaseUrl() + DomainConfig.getInstance().endpointEPath;
    }

    public String getEndpointE0() {
        return getBaseUrl() + DomainConfig.getInstance().endpointE0Path;
    }

    public String getEndpointF0() {
        return getBaseUrl() + DomainConfig.getInstance().endpointF0Path;
    }

    public String getEndpointG0() {
        return getBaseUrl() + DomainConfig.getInstance().endpointG0Path;
    }

    public String getEndpointH0() {
        return getBaseUrl() + DomainConfig.getInstance().endpointH0Path;
    }

    public String getEndpointJ0() {
        return getBaseUrl() + DomainConfig.getInstance().endpointJ0Path;
    }

    public String getEndpointK0() {
        return getBaseUrl() + DomainConfig.getInstance().endpointK0Path;
    }

    public String getEndpointL0() {
        return getBaseUrl() + DomainConfig.getInstance().endpointL0Path;
    }

    public String getEndpointM0() {
        return getBaseUrl() + DomainConfig.getInstance().endpointM0Path;
    }

    public String getEndpointP0() {
        return getPrimaryHost() + DomainConfig.getInstance().endpointP0Path;
    }

    public String getEndpointQ0() {
        return getBaseUrl() + DomainConfig.getInstance().endpointQ0Path;
    }

    public String getEndpointR0() {
        return getBaseUrl() + DomainConfig.getInstance().endpointR0Path;
    }

    public String getEndpointS0() {
        return getBaseUrl() + DomainConfig.getInstance().endpointS0Path;
    }

    public String getEndpointU0() {
        return getBaseUrl() + DomainConfig.getInstance().endpointU0Path;
    }

    public String getEndpointV0() {
        return getBaseUrl() + DomainConfig.getInstance().endpointV0Path;
    }

    public String getEndpointW0() {
        return getBaseUrl() + DomainConfig.getInstance().endpointW0Path;
    }

    public String getEndpointX0() {
        return getBaseUrl() + DomainConfig.getInstance().endpointX0Path;
    }

    public String getEndpointY0() {
        return getBaseUrl() + DomainConfig.getInstance().endpointY0Path;
    }

    public String getEndpointLowerD0() {
        return getBaseUrl() + DomainConfig.getInstance().endpointLowerD0Path;
    }

    public String getEndpointLowerB0() {
        return getBaseUrl() + DomainConfig.getInstance().endpointLowerB0Path;
    }

    public String getAllLessonDetailUrl() {
        return DomainConfig.getInstance().getApiBaseUrl("http://tikuapi.example/mobile/v2/lessons/all_list_detail");
    }

    public String getEvaluationListUrl() {
        return "http://tikuapi.example/mobile/v2/goods/get_evaluation_list";
    }

    public String submitEvaluationUrl() {
        return getBaseUrl() + "/comment/submit_evaluation";
    }

    public String getKnowledgeDetailsUrl() {
        return "http://tikuapi.example/caijin/v1/knowledge/details";
    }

    public String getKnowledgeVideoUrl() {
        return "http://tikuapi.example/caijin/v1/knowledge/video";
    }

    public String getCategoryListsUrl() {
        return getBaseUrl() + DomainConfig.getInstance().categoryListsPath;
    }

    public String getEndpointA0Offline() {
        return getBaseUrl() + DomainConfig.getInstance().endpointA0OfflinePath;
    }

    public String getEndpointB() {
        return getBaseUrl() + DomainConfig.getInstance().endpointBPath;
    }

    public String updateReadingStatusUrl() {
        return getBaseUrl() + "/comment/update_reading_status";
    }

    public String submitCommentUrl() {
        return getBaseUrl() + "/comment/submit_comment";
    }

    public String getGoodsCommentListUrl() {
        return getBaseUrl() + "/comment/get_goods_comment_list";
    }

    public String thumbUpCommentUrl() {
        return getBaseUrl() + "/comment/thumb_up_comment";
    }

    public String getCommentQueryUrl() {
        return getBaseUrl() + "/comment/query_comment";
    }

    public String getUserGoodsCommentMsgUrl() {
        return getBaseUrl() + "/comment/get_user_goods_comment_msg";
    }

    public String getUserQuestionCommentMsgUrl() {
        return getBaseUrl() + "/comment/get_user_question_comment_msg";
    }

    public String getGoodsCommentListAltUrl() {
        return getBaseUrl() + "/comment/get_goods_comment_list";
    }

    public String getTikuActivityListUrl() {
        return "http://kjapi.example/mobile/v2/goods/getTikuActivityList";
    }

    public String getEndpointF() {
        return getBaseUrl() + DomainConfig.getInstance().endpointFPath;
    }

    public String getEndpointG() {
        return getBaseUrl() + DomainConfig.getInstance().endpointGPath;
    }

    public String getEndpointH() {
        return getBaseUrl() + DomainConfig.getInstance().endpointHPath;
    }

    public String getEndpointI() {
        return getSecondaryHost() + DomainConfig.getInstance().endpointIPath;
    }

    public String getEndpointQ() {
        return getBaseUrl() + DomainConfig.getInstance().endpointQPath;
    }

    public String getEndpointR() {
        return getBaseUrl() + DomainConfig.getInstance().endpointRPath;
    }
    public String getEndpointS() {
        return getBaseUrl() + DomainConfig.getInstance().endpointSPath;
    }

    public String getEndpointT() {
        return getBaseUrl() + DomainConfig.getInstance().endpointTPath;
    }

    public String getEndpointU1() {
        return getBaseUrl() + DomainConfig.getInstance().endpointU1Path;
    }

    public String getEndpointV1() {
        return getBaseUrl() + DomainConfig.getInstance().endpointV1Path;
    }

    public String getEndpointW1() {
        return getBaseUrl() + DomainConfig.getInstance().endpointW1Path;
    }

    public String getEndpointX1() {
        return getBaseUrl() + DomainConfig.getInstance().endpointX1Path;
    }

    public String getEndpointX2() {
        return getBaseUrl() + DomainConfig.getInstance().endpointX2Path;
    }

    public String getEndpointY1() {
        return getBaseUrl() + DomainConfig.getInstance().endpointY1Path;
    }

    public String getEndpointY2() {
        return getBaseUrl() + DomainConfig.getInstance().endpointY2Path;
    }

    public String getEndpointZ1() {
        return getBaseUrl() + DomainConfig.getInstance().endpointZ1Path;
    }

    public String getEndpointL1() {
        return getBaseUrl() + DomainConfig.getInstance().endpointL1Path;
    }

    public String getEndpointM() {
        return getBaseUrl() + DomainConfig.getInstance().endpointMPath;
    }

    public String getEndpointM1() {
        return getBaseUrl() + DomainConfig.getInstance().endpointM1Path;
    }

    public String getEndpointN() {
        return getBaseUrl() + DomainConfig.getInstance().endpointNPath;
    }

    public String getEndpointN1() {
        return getBaseUrl() + DomainConfig.getInstance().endpointN1Path;
    }

    public String getEndpointO() {
        return getBaseUrl() + DomainConfig.getInstance().endpointOPath;
    }

    public String getEndpointP1() {
        return getBaseUrl() + DomainConfig.getInstance().endpointP1Path;
    }

    public String getEndpointQ1() {
        return getFileHost() + DomainConfig.getInstance().endpointQ1Path;
    }

    public String getEndpointQ2() {
        return getBaseUrl() + DomainConfig.getInstance().endpointQ2Path;
    }

    public String getEndpointE1() {
        return getBaseUrl() + DomainConfig.getInstance().endpointE1Path;
    }

    public String getEndpointF1() {
        return getBaseUrl() + DomainConfig.getInstance().endpointF1Path;
    }

    public String getEndpointG1() {
        return getBaseUrl() + DomainConfig.getInstance().endpointG1Path;
    }

    public String getEndpointJ1() {
        return getBaseUrl() + DomainConfig.getInstance().endpointJ1Path;
    }

    public String getEndpointI1() {
        return getBaseUrl() + DomainConfig.getInstance().endpointI1Path;
    }

    public String getEndpointL() {
        return getBaseUrl() + DomainConfig.getInstance().endpointLPath;
    }

    // 以下接口的路径在 DomainConfig 配置的主机上
    public String getActTimeUrl() {
        return getBaseUrl() + "/act_time";
    }

    public String getActivityCourseListUrl() {
        return getBaseUrl() + "/activity_course_list";
    }

    public String getAddCollectUrl() {
        return getBaseUrl() + "/add_collect";
    }

    public String getAddUserTagUrl() {
        return getBaseUrl() + "/add_user_tag";
    }

    public String getAnswerTrendUrl() {
        return getBaseUrl() + "/answer_trend";
    }

    public String getBrushQuestionRecordListUrl() {
        return getBaseUrl() + "/brush_question_record_list";
    }

    public String getBrushRankListUrl() {
        return getBaseUrl() + "/brush_rank_list";
    }

    public String getChapterListByKnowledgeIdsUrl() {
        return getBaseUrl() + "/chapter_list_by_knowledge_ids";
    }

    public String getChapterListUrl() {
        return getBaseUrl() + "/chapter_list";
    }

    public String getCheckUpgradeUrl() {
        return getBaseUrl() + "/check_upgrade";
    }

    public String getCollectQuestionListUrl() {
        return getBaseUrl() + "/collect_question_list";
    }

    public String getCollectQuestionTotalUrl() {
        return getBaseUrl() + "/collect_question_total";
    }

    public String getCommitQBugUrl() {
        return getBaseUrl() + "/commit_qbug";
    }

    public String getCourseCategoryUrl() {
        return getBaseUrl() + "/course_category";
    }

    public String getCourseCommentUrl() {
        return getBaseUrl() + "/course_comment";
    }

    public String getCourseDetailUrl() {
        return getBaseUrl() + "/course_detail";
    }

    public String getCourseForHotVideoUrl() {
        return getBaseUrl() + "/course_for_hot_video";
    }

    public String getCourseListByGoodIdUrl() {
        return getBaseUrl() + "/course_list_by_good_id";
    }

    public String getErrorQuestionListByChapterUrl() {
        return getBaseUrl() + "/error_question_list_by_chapter";
    }

    public String getErrorQuestionListUrl() {
        return getBaseUrl() + "/error_question_list";
    }

    public String getErrorQuestionUrl() {
        return getBaseUrl() + "/error_question";
    }

    public String getErrorRecordTotalUrl() {
        return getBaseUrl() + "/error_record_total";
    }

    public String getExcellentCourseDetailUrl() {
        return getBaseUrl() + "/excellent_course_detail";
    }

    public String getExcellentCourseListUrl() {
        return getBaseUrl() + "/excellent_course_list";
    }

    public String getExcellentCourseOrderUrl() {
        return getBaseUrl() + "/excellent_course_order";
    }

    public String getHomeworkUrl() {
        return getBaseUrl() + "/homework";
    }

    public String getMaterialeListUrl() {
        return getBaseUrl() + "/materiale_list";
    }

    public String getMyPaperUrl() {
        return getBaseUrl() + "/my_paper";
    }

    public String getOnlineCourseDetailUrl() {
        return getBaseUrl() + "/online_course_detail";
    }

    public String getOnlineCourseUrl() {
        return getBaseUrl() + "/online_course";
    }

    public String getPaperAnsDetailUrl() {
        return getBaseUrl() + "/paper_ans_detail";
    }

    public String getPaperRecordUrl() {
        return getBaseUrl() + "/paper_record";
    }

    public String getPaperUserAnswerUrl() {
        return getBaseUrl() + "/paper_user_answer";
    }

    public String getPapersByPaperIdsUrl() {
        return getBaseUrl() + "/papers_by_paper_ids";
    }

    public String getPermissionByCourseidsUrl() {
        return getBaseUrl() + "/permission_by_courseids";
    }

    public String getPermissionsUrl() {
        return getBaseUrl() + "/permissions";
    }

    public String getPraticeTotalUrl() {
        return getBaseUrl() + "/pratice_total";
    }

    public String getQBoxListUrl() {
        return getBaseUrl() + "/qbox_list";
    }

    public String getQuestionBoxUrl() {
        return getBaseUrl() + "/question_box";
    }

    public String getQuestionByIdUrl() {
        return getBaseUrl() + "/question_by_id";
    }

    public String getQuestionByIdsUrl() {
        return getBaseUrl() + "/question_by_ids";
    }

    public String getQuestionCommentsCountUrl() {
        return getBaseUrl() + "/question_comments_count";
    }

    public String getQuestionLikeUrl() {
        return getBaseUrl() + "/question_like";
    }

    public String getRandomBrushUrl() {
        return getBaseUrl() + "/random_brush";
    }

    public String getReciteQuestionUrl() {
        return getBaseUrl() + "/recite_question";
    }

    public String getRecordCourseUrl() {
        return getBaseUrl() + "/record_course";
    }

    public String getRemoveErrorQuestionsUrl() {
        return getBaseUrl() + "/remove_error_questions";
    }

    public String getSaveUserCategoryUrl() {
        return getBaseUrl() + "/save_user_category";
    }

    public String getStatisticByQuestionIdsUrl() {
        return getBaseUrl() + "/statistic_by_question_ids";
    }

    public String getSubmitBrushQuestionUrl() {
        return getBaseUrl() + "/submit_brush_question";
    }

    public String getUserExamListUrl() {
        return getBaseUrl() + "/user_exam_list";
    }
    public String getFlashPicsUrl() {
        return getBaseUrl() + "/flash_pics";
    }
    public String getGoodDetailsUrl() {
        return getBaseUrl() + "/good_details";
    }
    public String getGoodsCommentsCountUrl() {
        return getBaseUrl() + "/goods_comments_count";
    }
    public String getHomeworkInfoUrl() {
        return getBaseUrl() + "/homework_info";
    }
    public String getHomeworkAnswerDetailUrl() {
        return getBaseUrl() + "/homework_answer_detail";
    }
    public String getIntentCourseCategoryUrl() {
        return getBaseUrl() + "/intent_course_category";
    }
    public String getIsQuestionCollectUrl() {
        return getBaseUrl() + "/is_question_collect";
    }
    public String getKnowledgeByChapterIdUrl() {
        return getBaseUrl() + "/knowledge_by_chapter_id";
    }
    public String getKnowledgeMsgByKnowledgeIdsUrl() {
        return getBaseUrl() + "/knowledge_msg_by_knowledge_ids";
    }
    public String getKnowledgePointsByQidsUrl() {
        return getBaseUrl() + "/knowledge_points_by_qids";
    }
    public String getLastWeekAnswerReportUrl() {
        return getBaseUrl() + "/last_week_answer_report";
    }
    public String getLastWeekErrorQuestionListByChapterUrl() {
        return getBaseUrl() + "/last_week_error_question_list_by_chapter";
    }
    public String getLatestVersionUrl() {
        return getBaseUrl() + "/latest_version";
    }
    public String getLessonsDetailsForHotVideoUrl() {
        return getBaseUrl() + "/lessons_details_for_hot_video";
    }
    public String getLessonsListUrl() {
        return getBaseUrl() + "/lessons_list";
    }
    public String getLiveClassUrl() {
        return getBaseUrl() + "/live_class";
    }
    public String getGeneratorHomeWorkUrl() {
        return getBaseUrl() + "/generator_home_work";
    }
    public String getIntelligenceHomeWorkUrl() {
        return getBaseUrl() + "/intelligence_home_work";
    }
    public String getKnowledgePointUrl() {
        return getBaseUrl() + "/knowledge_point";
    }
}

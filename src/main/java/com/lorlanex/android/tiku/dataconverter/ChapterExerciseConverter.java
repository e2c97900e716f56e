/*
 * Builds flat lists of ExerciseTreeModel nodes (own id, parent id, chapter or knowledge payload,
 * sort value) for chapter-exercise, error-review and question-bank trees. Each builder first adds
 * chapter nodes, deduplicated by id through a linear scan, and then adds knowledge nodes whose
 * parent id is a chapter id; knowledge nodes are not deduplicated. buildExerciseTreeWithKnowledge
 * looks up knowledge and chapter links through the ChapterStorage and KnowledgeStorage singletons.
 * The error and question trees instead take a prepared chapter-to-knowledge map.
 * parseNumberAfterMarker is an unrelated string helper.
 */
package com.lorlanex.android.tiku.dataconverter;

import androidx.annotation.Nullable;

import com.lorlanex.android.tiku.model.view.ExerciseTreeModel;
import com.lorlanex.android.tiku.storage.ChapterStorage;
import com.lorlanex.android.tiku.storage.KnowledgeStorage;
import com.lorlanex.android.tiku.storage.bean.Chapter;
import com.lorlanex.android.tiku.storage.bean.Knowledge;
import com.lorlanex.android.tiku.storage.bean.knowledgeId;
import com.lorlanex.android.tiku.utils.TimingLogger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * 转换章节数据
 */
public class ChapterExerciseConverter {

    /**
     * Passes filtering as true, so knowledge points without questions are always excluded from
     * this tree.
     */
    public static List<ExerciseTreeModel> buildExerciseTree(final List<Chapter> chapters) {
        return buildExerciseTreeWithKnowledge(chapters, true);
    }

    /**
     * Keeps the LinkedHashSet's uniqueness and order from ChapterStorage; unlike the category
     * joins, this returns "" rather than null when nothing is found.
     */
    public static String joinKnowledgeIds(List<Chapter> chapters) {
        LinkedHashSet<knowledgeId> knowledgeIds = ChapterStorage.getInstance().findKnowledgeIds(chapters);
        StringBuilder sb = new StringBuilder();
        for (knowledgeId id : knowledgeIds) {
            sb.append(id.getId()).append(",");
        }
        return sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
    }

    public static List<ExerciseTreeModel> buildExerciseTreeWithKnowledge(
            final List<Chapter> chapters, boolean filtering) {
        // Split times for the three steps are written to the log by dumpToLog just before
        // returning.
        TimingLogger timingLogger = new TimingLogger("CEConverter-timing", "getAllTreeData");
        //基础树
        final List<ExerciseTreeModel> treeData = new ArrayList<>();
        //过滤出来的知识点信息
        LinkedHashSet<knowledgeId> knowledgeIds = ChapterStorage.getInstance().findKnowledgeIds(chapters);
        // Knowledge is fetched before the filtering check, so storage is queried even when
        // filtering is false and the result is then unused.
        List<Knowledge> knowledges = KnowledgeStorage.getInstance().findKnowledgesByIds(knowledgeIds);

        timingLogger.addSplit("step1");
        // 章节
        for (Chapter chapter : chapters) {
            // Root chapters (parent id 0) get parent 0 and the true flag; others keep their own
            // parent id and false. A chapter whose id is already in treeData is skipped, so a
            // repeated input chapter yields only its first node.
            if (chapter.getParentId().intValue() == 0) {
                if (findTreeModelById(treeData, chapter.getId().intValue()) == null) {

                    ExerciseTreeModel model = new ExerciseTreeModel(
                            chapter.getId().intValue(),
                            0,
                            new ExerciseTreeModel.ChapterOrKnowledge(chapter, true),
                            chapter.getSafeSort());
                    treeData.add(model);
                }
            } else {
                if (findTreeModelById(treeData, chapter.getId().intValue()) == null) {
                    ExerciseTreeModel model = new ExerciseTreeModel(
                            chapter.getId().intValue(),
                            chapter.getParentId().intValue(),
                            new ExerciseTreeModel.ChapterOrKnowledge(chapter, false),
                            chapter.getSafeSort());
                    treeData.add(model);
                }
            }
        }
        timingLogger.addSplit("step2");
        //知识点
        if (filtering) {
            for (Knowledge knowledge : knowledges) {
                ExerciseTreeModel.ChapterOrKnowledge knowledgeData =
                        new ExerciseTreeModel.ChapterOrKnowledge(knowledge);
                if (!isKnowledgeEligible(knowledge, filtering)) {
                    continue;
                }
                // Linked chapters come from storage by the knowledge id as a string and may be
                // null; only those also present in the input list get a node, so a knowledge point
                // linked to two input chapters appears twice, once under each.
                List<Chapter> chapterList = findChaptersByKnowledge(knowledge);
                if (chapterList != null) {
                    for (Chapter chapter : chapterList) {
                        // The node id is the knowledge's uni id cast to int, the parent is the
                        // chapter id, and the sort is the chapter's sort, not a knowledge order.
                        if (containsChapter(chapters, chapter)) {
                            // 大分类为Knowledge，父ID为所属章节ID
                            ExerciseTreeModel model = new ExerciseTreeModel(
                                    (int) knowledge.getUniKnowledgeId(),
                                    chapter.getId().intValue(),
                                    knowledgeData,
                                    chapter.getSort().intValue());
                            treeData.add(model);
                        }
                    }
                }
            }
        }
        timingLogger.addSplit("step3");
        timingLogger.dumpToLog();
        return treeData;
    }

    /**
     * Only root chapters become chapter nodes here. A knowledge point is added when its error
     * total is positive: under a root chapter it hangs on that chapter, and under a sub-chapter it
     * hangs on that sub-chapter's parent. Nodes follow the map's entry order.
     */
    public static List<ExerciseTreeModel> buildErrorTree(
            List<Chapter> chapters,
            Map<Chapter, List<Knowledge>> knowledgeMap) {
        final List<ExerciseTreeModel> treeData = new ArrayList<>();
        List<Chapter> availableChapters = new ArrayList<>();
        for (Chapter chapter : chapters) {
            if (chapter.getParentId().intValue() == 0) {
                if (findTreeModelById(treeData, chapter.getId().intValue()) == null) {
                    ExerciseTreeModel model = new ExerciseTreeModel(
                            chapter.getId().intValue(),
                            0,
                            new ExerciseTreeModel.ChapterOrKnowledge(chapter, true),
                            chapter.getSafeSort());
                    treeData.add(model);
                    availableChapters.add(chapter);
                }
            }
        }
        for (Map.Entry<Chapter, List<Knowledge>> entry : knowledgeMap.entrySet()) {
            Chapter chapter = entry.getKey();
            List<Knowledge> knowledges = entry.getValue();
            for (Knowledge knowledge : knowledges) {
                ExerciseTreeModel.ChapterOrKnowledge knowledgeData =
                        new ExerciseTreeModel.ChapterOrKnowledge(knowledge);
                if (knowledge.getErrTotal() != null && knowledge.getErrTotal().intValue() > 0) {
                    if (chapter.getParentId().intValue() == 0) {
                        ExerciseTreeModel model = new ExerciseTreeModel(
                                (int) knowledge.getUniKnowledgeId(),
                                chapter.getId().intValue(),
                                knowledgeData,
                                chapter.getSort().intValue());
                        treeData.add(model);
                    } else {
                        // Checks that the parent was added above; for example, a sub-chapter with
                        // parent 7 contributes knowledge only if chapter 7 was in chapters with
                        // parent id 0.
                        boolean parentExists = false;
                        for (Chapter availableChapter : availableChapters) {
                            if (availableChapter.getId().longValue() == chapter.getParentId().intValue()) {
                                parentExists = true;
                                break;
                            }
                        }
                        if (parentExists) {
                            ExerciseTreeModel model = new ExerciseTreeModel(
                                    (int) knowledge.getUniKnowledgeId(),
                                    chapter.getParentId().intValue(),
                                    knowledgeData,
                                    chapter.getSort().intValue());
                            treeData.add(model);
                        }
                    }
                }
            }
        }
        return treeData;
    }

    /**
     * Same shape as buildErrorTree but gated on a positive question total. A sub-chapter's
     * knowledge is attached to its parent id without checking that a node for that parent exists.
     */
    public static List<ExerciseTreeModel> buildQuestionTree(
            List<Chapter> chapters,
            Map<Chapter, List<Knowledge>> knowledgeMap) {
        final List<ExerciseTreeModel> treeData = new ArrayList<>();
        for (Chapter chapter : chapters) {
            if (chapter.getParentId().intValue() == 0) {
                if (findTreeModelById(treeData, chapter.getId().intValue()) == null) {
                    ExerciseTreeModel model = new ExerciseTreeModel(
                            chapter.getId().intValue(),
                            0,
                            new ExerciseTreeModel.ChapterOrKnowledge(chapter, true),
                            chapter.getSafeSort());
                    treeData.add(model);
                }
            }
        }
        for (Map.Entry<Chapter, List<Knowledge>> entry : knowledgeMap.entrySet()) {
            Chapter chapter = entry.getKey();
            List<Knowledge> knowledges = entry.getValue();
            for (Knowledge knowledge : knowledges) {
                ExerciseTreeModel.ChapterOrKnowledge knowledgeData =
                        new ExerciseTreeModel.ChapterOrKnowledge(knowledge);
                if (knowledge.getQuestionTotal() != null && knowledge.getQuestionTotal().intValue() > 0) {
                    if (chapter.getParentId().intValue() == 0) {
                        ExerciseTreeModel model = new ExerciseTreeModel(
                                (int) knowledge.getUniKnowledgeId(),
                                chapter.getId().intValue(),
                                knowledgeData,
                                chapter.getSort().intValue());
                        treeData.add(model);
                    } else {
                        ExerciseTreeModel model = new ExerciseTreeModel(
                                (int) knowledge.getUniKnowledgeId(),
                                chapter.getParentId().intValue(),
                                knowledgeData,
                                chapter.getSort().intValue());
                        treeData.add(model);
                    }
                }
            }
        }
        return treeData;
    }

    /**
     * Compares ids with equals rather than object identity, so a chapter loaded from storage
     * matches the caller's copy with the same id.
     */
    private static boolean containsChapter(List<Chapter> chapters, Chapter chapter) {
        for (Chapter item : chapters) {
            if (item.getId().equals(chapter.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * With filtering off every chapter qualifies; otherwise its question total must be positive.
     */
    public static boolean isChapterEligible(Chapter chapter, boolean filtering) {
        return !filtering ||
                (chapter.getQuestionTotal().intValue() > 0);
    }

    /**
     * Unlike isChapterEligible, a null question total counts as ineligible here.
     */
    public static boolean isKnowledgeEligible(Knowledge knowledge, boolean filtering) {
        return !filtering ||
                (knowledge.getQuestionTotal() != null && knowledge.getQuestionTotal().intValue() > 0);
    }

    /**
     * A linear scan called once per chapter, so building the chapter layer grows quadratically
     * with the number of chapters.
     */
    private static ExerciseTreeModel findTreeModelById(final List<ExerciseTreeModel> treeData, long id) {
        for (int i = 0; i < treeData.size(); i++) {
            if (treeData.get(i).id == id) {
                return treeData.get(i);
            }
        }
        return null;
    }

    @Nullable
    private static List<Chapter> findChaptersByKnowledge(Knowledge knowledge) {
        return ChapterStorage.getInstance().findByKnowledgeIdString(String.valueOf(knowledge.getId()));
    }

    /**
     * Reads the digits that follow the first occurrence of marker, but only when marker is
     * immediately followed by markerEndChar. For example, text "id=42&x" with marker "id" and end
     * char '=' gives "42". The result is null if marker is missing or not followed by that
     * character, and "" if no digit follows.
     */
    public static String parseNumberAfterMarker(String text, String marker, Character markerEndChar) {
        int markerIndex = text.indexOf(marker);

        // 检查标记是否存在且后面紧跟着指定字符
        if (markerIndex != -1 && markerIndex + marker.length() < text.length()
                && text.charAt(markerIndex + marker.length()) == markerEndChar.charValue()) {
            StringBuilder result = new StringBuilder();

            // 从标记后的第二个字符开始遍历
            int i = markerIndex + marker.length() + 1;

            // Stops at the first non-digit, so "12a3" after the marker yields "12"; signs and
            // decimal points are not read.
            while (i < text.length() && text.charAt(i) >= '0' && text.charAt(i) <= '9') {
                result.append(text.charAt(i));
                i++;
            }

            return result.toString();
        } else {
            return null;
        }
    }


}

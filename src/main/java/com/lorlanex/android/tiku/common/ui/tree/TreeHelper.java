/*
 * Builds a tree of Node objects from a flat list of annotated objects and flattens it back into
 * display order. In getSortedNodes, convetData2Node reads the id, parent id, data and sort fields
 * by reflection and links each parent to its children. Roots and their direct children are then
 * ordered by getComparator, expandToDepth opens the top levels, and addSortedNode lists each
 * root's subtree depth-first. filterVisibleNode picks the rows to show and sets their start and
 * last flags, getHasChapterNodes prunes some roots, and countCorrectAndTotal sums leaf counts up
 * into report trees.
 */
package com.lorlanex.android.tiku.common.ui.tree;

import com.google.common.collect.Iterables;
import com.lorlanex.android.tiku.model.view.ExerciseTreeModel;
import com.lorlanex.android.tiku.model.view.ReportTreeModel;
import com.lorlanex.android.tiku.utils.LogUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class TreeHelper {

    /**
     * Expands every node whose depth is at most autoExpandDepth; roots are depth 1, so depth 2
     * opens roots and their children.
     */
    private static void expandToDepth(Node parentNode, int autoExpandDepth, int currentLevel) {
        if (autoExpandDepth >= currentLevel) {
            parentNode.setExpand(true);
        }
        if (parentNode.isLeaf())
            return;
        // Recursion goes on into every descendant, but nodes deeper than autoExpandDepth keep
        // whatever expand flag they already had; they are not collapsed.
        for (int i = 0; i < parentNode.getChildren().size(); i++) {
            expandToDepth(parentNode.getChildren().get(i), autoExpandDepth, currentLevel + 1);
        }
    }


    /**
     * Adds the node and then each child's subtree in child-list order, which gives a pre-order
     * walk: root A with children B (which has child C) and D yields A, B, C, D.
     */
    private static void addSortedNode(List<Node> nodes, Node currentNode) {
        if (currentNode == null)
            return;
        nodes.add(currentNode);

        if (!Iterables.isEmpty(currentNode.getChildren())) {
            for (Node tempNode : currentNode.getChildren()) {
                addSortedNode(nodes, tempNode);
            }
        }
    }

    /**
     * A field without its annotation leaves id, pid and sort at -1 and data at null; getInt throws
     * IllegalArgumentException if an annotated id, pid or sort field cannot be read as an int.
     */
    private static <T> List<Node> convetData2Node(List<T> datas) throws IllegalArgumentException,
            IllegalAccessException, NullPointerException {
        List<Node> nodes = new ArrayList<Node>();
        Node node = null;

        for (T t : datas) {
            int id = -1;
            int pid = -1;
            Object data = null;
            int sort = -1;

            Class<? extends Object> clazz = t.getClass();
            Field[] declaredFields = clazz.getDeclaredFields();
            for (Field f : declaredFields) {
                if (f.getAnnotation(TreeNodeId.class) != null) {
                    f.setAccessible(true);
                    id = f.getInt(t);
                }
                if (f.getAnnotation(TreeNodePid.class) != null) {
                    f.setAccessible(true);
                    pid = f.getInt(t);
                }
                if (f.getAnnotation(TreeNodeChapter.class) != null) {
                    f.setAccessible(true);
                    data = f.get(t);
                }
                if (f.getAnnotation(TreeNodeSort.class) != null) {
                    f.setAccessible(true);
                    sort = f.getInt(t);
                }
                // The early exit needs all four values, so for a class with no @TreeNodeSort
                // field, such as FileBean, every field is scanned.
                if (id != -1 && pid != -1 && data != null && sort != -1) {
                    break;
                }
            }
            node = new Node(id, pid, data,sort);
            nodes.add(node);
        }

        // Each pair is checked once in both directions, so a parent is linked wherever it sits in
        // the list. Children keep input order. Example: with [B(id 2, pid 1), A(id 1, pid 0)], at
        // i=0, j=1 A.id equals B.pid, so B joins A's children.
        for (int i = 0; i < nodes.size(); i++) {
            Node n = nodes.get(i);
            for (int j = i + 1; j < nodes.size(); j++) {
                Node m = nodes.get(j);
                if (m.getpId() == n.getId()) {
                    n.getChildren().add(m);
                    m.setParent(n);
                } else if (m.getId() == n.getpId()) {
                    m.getChildren().add(n);
                    n.setParent(m);
                }

            }
        }
        return nodes;

    }


    public static void countCorrectAndTotal(List<Node> nodes) {
        for (Node n : nodes) {
            // The loop stops at the first node whose data is not a report ChapterOrKnowledge, so
            // no root after it is summed.
            if (!(n.getData() instanceof ReportTreeModel.ChapterOrKnowledge)) break;
            if (n.isRoot()){
                setTotalRecursively(n);
                setCorrectRecursively(n);
            }
        }

    }


    public static List<Node> filterVisibleNode(List<Node> nodes) {
        List<Node> visibleNodes = new ArrayList<Node>();
        if(nodes == null || nodes.size() == 0)
            return visibleNodes;

        Node preNode = null;
        for (Node n : nodes) {
            // Keeps roots and nodes for which isParentExpand is true, in input order.
            if (n.isRoot()||n.isParentExpand()) {
                visibleNodes.add(n);

                // A level-0 row ends the previous visible row (isLast) and starts its own group
                // (isStart); any other row clears both flags. The first visible row has no
                // predecessor, so its isStart is not set here.
                if (preNode !=null&& n.getLevel() == 0) {
                    preNode.setIsLast(true);
                    n.setIsStart(true);
                }else if (preNode!=null){
                    preNode.setIsLast(false);
                    n.setIsStart(false);
                }
                preNode = n;
            }
        }
        // The final visible row ends the last group.
        visibleNodes.get(visibleNodes.size()-1).setIsLast(true);
        return visibleNodes;
    }

    public static Comparator<Node> getComparator() {
        Comparator<Node> comparator = new Comparator<Node>() {

            @Override
            public int compare(Node lhs, Node rhs) {
                // A sort of -1 means no sort field was found, so both nodes are ordered by
                // ascending id; otherwise the smaller sort comes first.
                if (lhs.getSort() == -1 || rhs.getSort() == -1) {
                    return lhs.getId() - rhs.getId();
                }

                int sort = lhs.getSort() - rhs.getSort();
                LogUtils.d("lhs.sort=" + lhs.getSort() + ", rhs.sort=" + rhs.getSort());
                // Ties look only at lhs's data, cast to the exercise ChapterOrKnowledge type:
                // knowledge entries are ordered by descending id, others by ascending id. Example:
                // with equal sorts, lhs a knowledge entry with id 5 and rhs with id 8, the result
                // is 8 - 5 = 3, so id 8 comes first.
                if (sort == 0) {
                    if (((ExerciseTreeModel.ChapterOrKnowledge) lhs.getData()).isKnowledge()) {
                        sort = rhs.getId() - lhs.getId();
                    } else {
                        sort = lhs.getId() - rhs.getId();
                    }
                }
                return sort;
            }
        };
        return comparator;
    }

    public static List<Node> getHasChapterNodes(List<Node> list) {
        List<Node> data = new ArrayList<>();

        for (Node node : list) {
            // A root whose pid is not 0 is marked unused with its whole subtree, and all of it is
            // left out of the result.
            if (node.isRoot() && node.getpId() != 0) {
                setNoUse(node);
            }

        }
        for (Node node : list) {
            if (node.isNoUse()) {
                continue;
            } else {
                data.add(node);
            }
        }

        Iterator<Node> iterator = data.iterator();
        while (iterator.hasNext()) {
            Node next = iterator.next();
            // Of the remaining nodes, any pid-0 root with no children is removed as well; the
            // others keep their input order.
            if (next.getpId() == 0&&next.isRoot()&&(next.getChildren()==null||next.getChildren().size()==0))
                iterator.remove();
        }

        return data;
    }

    private static List<Node> getRootNodes(List<Node> nodes){
        List<Node> list = new ArrayList<>();
        for (Node node : nodes){
            if (node.isRoot()) list.add(node);
        }
        return list;
    }

    public static <T> List<Node> getSortedNodes(List<T> data, int autoExpandDepth) throws IllegalArgumentException,
            IllegalAccessException, NullPointerException{
        List<Node> sortedNodes = new ArrayList<Node>();
        //转化为节点
        List<Node> nodes = convetData2Node(data);
        //根节点排序
        List<Node> roots = getRootNodes(nodes);
        Collections.sort(roots,TreeHelper.getComparator());
        // Only each root's direct children are sorted; deeper levels keep the input-list order
        // they got in convetData2Node.
        for (Node root: roots) {
            //自定义方式添加展开节点
            expandToDepth(root,autoExpandDepth,1);
            //非根节点继续排序
            Collections.sort(root.getChildren(),TreeHelper.getComparator());
        }
        //添加排序后节点
        for (Node root: roots) {
            //添加排序后的树
            addSortedNode(sortedNodes,root);
        }
        return sortedNodes;
    }

    /**
     * A leaf returns its own correct count unchanged; an internal node stores and returns the sum
     * over its children, so every internal node ends up holding the sum of the leaves beneath it.
     */
    public static int setCorrectRecursively(Node currentNode) {
        ReportTreeModel.ChapterOrKnowledge chapterOrKnowledge = (ReportTreeModel.ChapterOrKnowledge) currentNode.getData();
        if (currentNode.getChildren().size() == 0) {
            return chapterOrKnowledge.correct;
        }

        int count = 0;
        for (Node tempNode : currentNode.getChildren()) {
            int correct = setCorrectRecursively(tempNode);
            ((ReportTreeModel.ChapterOrKnowledge)tempNode.getData()).correct = correct;
            count += correct;
        }
        chapterOrKnowledge.correct = count;
        return count;

    }

    public static void setNoUse(Node node) {
        node.setNoUse(true);
        if (!node.isLeaf()) {
            for (Node n : node.getChildren()) {
                setNoUse(n);
            }
        }
    }

    /**
     * Totals roll up the same way: children A (a leaf with 3) and B (leaves with 2 and 5) give B 7
     * and the root 10, and leaf values are never changed.
     */
    public static int setTotalRecursively(Node currentNode) {
        ReportTreeModel.ChapterOrKnowledge chapterOrKnowledge = (ReportTreeModel.ChapterOrKnowledge) currentNode.getData();
        if (currentNode.getChildren().size() == 0) {
            return chapterOrKnowledge.total;
        }

        int count = 0;
        for (Node tempNode : currentNode.getChildren()) {
            int total = setTotalRecursively(tempNode);
            ((ReportTreeModel.ChapterOrKnowledge)tempNode.getData()).total = total;
            count += total;
        }
        chapterOrKnowledge.total = count;
        return count;

    }
}

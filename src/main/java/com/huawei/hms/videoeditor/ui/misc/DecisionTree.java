/*
 * Rebuilds a binary tree from text where each node is written in pre-order, with "null" entries
 * marking missing children. loadTrees drops everything up to the first ';', splits the rest on ';'
 * and hands a mutable list to inflateNode, which consumes entries from the front as it recurses.
 * For example "h;1,x,3,0.5,2.0;null;null" yields a root with flagged true, featureIndex 3, score
 * 0.5, weight 2.0 and no children; the second comma field is never read.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.ArrayList;
import java.util.Arrays;

public final class DecisionTree {
    public DecisionTree.TreeNode root = null;

    /**
     * Builds a node from the front of the list, then its left and right children in turn;
     * the entry "null" stands for a missing node.
     */
    public static DecisionTree.TreeNode inflateNode(ArrayList<String> list) {
        int size = list.size();
        DecisionTree.TreeNode node = null;
        // An empty list yields null, so text that runs out early leaves the remaining children
        // missing.
        if (size >= 1) {
            if (((String) list.get(0)).equalsIgnoreCase("null")) {
                list.remove(0);
                return null;
            }

            node = new DecisionTree.TreeNode();
            String data = (String) list.get(0);
            String[] parts = data.split(",");
            // A malformed entry still produces a node with default values and is still consumed,
            // so the rest of the tree keeps its alignment.
            if (parts.length != 5) {
                LogUtils.warn("DecisionTree",
                        ParamChecker.builderOf("inflateData exception dataStr:", data, ",").append(Arrays.toString(parts)).toString());
            } else {
                try {
                    node.flagged = parts[0].equals("1");
                    node.featureIndex = Integer.parseInt(parts[2]);
                    node.score = Double.parseDouble(parts[3]);
                    node.weight = Double.parseDouble(parts[4]);
                } catch (NumberFormatException e) {
                    LogUtils.error("DecisionTree", "inflateData NumberFormatException for:".concat(data), e);
                }
            }

            // The entry is removed before recursing so the left subtree starts at the next entry,
            // and the right subtree starts after everything the left one consumed.
            list.remove(0);
            node.left = inflateNode(list);
            node.right = inflateNode(list);
        }

        return node;
    }

    public final void loadTrees(String treeInfos) {
        int separator = treeInfos.indexOf(";");
        if (separator < 0) {
            LogUtils.warn("DecisionTree", "treeInfos format error:".concat(treeInfos));
            throw new IllegalArgumentException("treeInfos format error for:".concat(treeInfos));
        } else {
            // String.split drops trailing empty strings, so a trailing ';' adds no entry.
            String[] nodes = treeInfos.substring(separator + 1).split(";");
            DecisionTree.TreeNode rootNode = inflateNode(new ArrayList(Arrays.asList(nodes)));
            this.root = rootNode;
        }
    }

    public static final class TreeNode {
        public DecisionTree.TreeNode left;
        public DecisionTree.TreeNode right;
        /**
         * These defaults remain on any node whose entry had the wrong field count.
         */
        public double weight = 1.1D;
        public int featureIndex = -100;
        public double score = -100.0D;
        public boolean flagged;
    }
}

/*
 * loadModel reads a text model file into the shared forest list at most once, gated by the Android
 * version and a remote configuration flag; predict then walks every tree in forest for each
 * feature sample and averages the leaf scores. The two methods meet only through forest and
 * isModelLoaded, so predict gives real results only after a successful load. With an empty forest,
 * every per-sample average divides by zero trees and comes out NaN. One shared instance is exposed
 * through SingletonHolder.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Loads a forest of decision trees and averages their predictions.
 */
public final class DecisionTreeManager {
    private static final String TAG = "DecisionTreeManager";

    public static final int[] DEFAULT_FEATURES = {2, 3, 4, 5, 6, 7, 8};

    public final ArrayList<DecisionTree> forest = new ArrayList<>();

    /**
     * Guards the load so that concurrent loadModel calls cannot both fill forest.
     */
    public final Object modelLoadLock = new Object();

    /**
     * Volatile so the check inside the lock sees a load completed by another thread; once set,
     * later loads return true at once.
     */
    public volatile boolean isModelLoaded = false;

    public volatile long lastLoadTimeStamp = 0L;

    public int[] selectedFeatures = null;

    /**
     * Decided once at construction; on devices below API 26 (Android O), loadModel always returns
     * false.
     */
    public final boolean isSliceAvailable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;

    /**
     * Plain arithmetic mean; an empty list gives 0.0 / 0, which is NaN rather than an exception.
     */
    public static double average(final ArrayList<Double> values) {
        double sum = 0.0;
        for (int i = 0; i < values.size(); i++) {
            sum = sum + values.get(i);
        }
        return sum / values.size();
    }

    /**
     * Maps a signal strength in dBm to a level from 5 down to 0 by the first threshold it exceeds,
     * e.g. -70 is not above -60 but is above -75, so it gives 4. Positive readings and readings of
     * -110 or below both give 0.
     */
    public static int rssiToLevel(int rssi) {
        if (rssi > 0) {
            return 0;
        }
        if (rssi > -60) {
            return 5;
        }
        if (rssi > -75) {
            return 4;
        }
        if (rssi > -90) {
            return 3;
        }
        if (rssi > -100) {
            return 2;
        }
        if (rssi > -110) {
            return 1;
        }
        return 0;
    }

    /**
     * Runs every sample through each tree and returns, per sample, the average of the trees' results.
     */
    public final ArrayList<Double> predict(ArrayList<double[]> samples) {
        new ArrayList<>();
        ArrayList<Double> averages = new ArrayList<>();
        ArrayList<ArrayList<Double>> treeResults = new ArrayList<>();
        ArrayList<DecisionTree> trees = forest;
        for (DecisionTree tree : trees) {
            ArrayList<Double> predictions = new ArrayList<>();
            for (double[] features : samples) {
                // Descends from the root: a flagged node is a leaf whose score is the result. The
                // walk goes left only when a left child exists and the sample's feature at
                // featureIndex is below weight; otherwise it goes right. Running off the tree
                // yields the -1.0 sentinel.
                DecisionTree.TreeNode node = tree.root;
                double prediction;
                while (true) {
                    if (node == null) {
                        LogUtils.warn("DecisionTree", "predict error, parent:default");
                        prediction = -1.0;
                        break;
                    }
                    if (node.flagged) {
                        prediction = node.score;
                        break;
                    }
                    DecisionTree.TreeNode left = node.left;
                    if (left != null && features[node.featureIndex] < node.weight) {
                        node = left;
                        continue;
                    }
                    node = node.right;
                }
                // Sentinel results are logged but still added, so they are counted in that
                // sample's average.
                if (prediction == -1.0 || prediction == -100.0) {
                    String featuresStr = Arrays.toString(features);
                    LogUtils.warn("DecisionTree", "predict error,  error for:" + featuresStr + ",name:default");
                }
                predictions.add(prediction);
            }
            treeResults.add(predictions);
        }
        // Transposes the per-tree lists into per-sample votes; each tree's list holds exactly one
        // entry per sample, so index i is valid. For example, trees scoring 0.2 and 0.6 for a
        // sample give 0.4.
        int sampleCount = samples.size();
        int treeCount = trees.size();
        for (int i = 0; i < sampleCount; i++) {
            ArrayList<Double> votes = new ArrayList<>();
            for (int j = 0; j < treeCount; j++) {
                votes.add(treeResults.get(j).get(i));
            }
            averages.add(average(votes));
        }
        return averages;
    }

    /**
     * Loads the forest from a model file holding one tree per line.
     */
    public final boolean loadModel(String modelFilePath) {
        if (!isSliceAvailable) {
            LogUtils.info(TAG, "loadModel failed for isSliceAvailable:" + isSliceAvailable);
            return false;
        }
        // The flag starts from the item's default and is replaced by the remote value when one
        // exists; parseBoolean treats any value other than "true" (case ignored) as false. A
        // missing item disables loading.
        RemoteConfig.ConfigItem enableItem = RemoteConfig.decisionTreeEnabled;
        boolean isEnabled;
        if (enableItem == null) {
            isEnabled = false;
        } else {
            isEnabled = (Boolean) enableItem.defaultValue;
            String configValue = RemoteConfig.getValue(enableItem.key);
            if (configValue != null) {
                isEnabled = Boolean.parseBoolean(configValue);
            }
        }
        if (!isEnabled) {
            LogUtils.info(TAG, "loadModel is not enabled");
            return false;
        }
        long startTime = System.currentTimeMillis();
        LogUtils.debug(TAG, "loadModel filePath " + modelFilePath);
        // The isModelLoaded check sits inside the lock, so a caller that waited on a concurrent
        // load sees the finished result and does not read the file again.
        synchronized (modelLoadLock) {
            if (isModelLoaded) {
                return true;
            }
            try(BufferedReader bufferedReader = new BufferedReader(
                new InputStreamReader(new FileInputStream(new File(modelFilePath)), "UTF-8"))) {
                String lineStr;
                while ((lineStr = bufferedReader.readLine()) != null) {
                    // Blank lines are skipped; every other line is parsed as one whole tree.
                    if ("".equals(lineStr)) {
                        continue;
                    }
                    // A line that fails to parse is logged and dropped, so the remaining trees
                    // still load.
                    try {
                        DecisionTree tree = new DecisionTree();
                        tree.loadTrees(lineStr);
                        forest.add(tree);
                    } catch (Exception e) {
                        LogUtils.error(TAG, "buildDecisionTree exception", e);
                    }
                }
                // Set even when no line produced a tree, which leaves predict with an empty
                // forest.
                isModelLoaded = true;
                LogUtils.verbose(TAG, "loadModel success, tree num is:" + forest.size());
                return true;
            } catch (IOException e) {
                LogUtils.error(TAG, "loadModel IOException", e);
                return false;
            } catch (Exception e) {
                LogUtils.error(TAG, "loadModel exception", e);
                return false;
            } finally {
                LogUtils.verbose(TAG, "loadModel timeUsed:" + (System.currentTimeMillis() - startTime));
            }
        }
    }

    /**
     * Holder-class idiom: the instance is created when the holder class is first initialized.
     */
    public static final class SingletonHolder {
        public static final DecisionTreeManager INSTANCE = new DecisionTreeManager();
    }
}

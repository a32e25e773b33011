/*
 * Reads a serialized gradient-boosting model from a file stream in one pass. The constructor first
 * recognizes one of three leading layouts to obtain the raw base score and feature count, then
 * reads ModelHeader, the objective and booster names, builds the matching booster and lets it load
 * the rest of the stream. Finally it derives baseScore, through the objective's transform when the
 * header asks for it. Every read is sequential, so the order of the steps must match the file
 * layout.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ModelReader implements Serializable {
    public ModelHeader header;

    public String objectiveName;

    public String boosterName;

    public ObjectiveFunction objective;

    public GradientBooster booster;

    public final float baseScore;


    public ModelReader(FileInputStream input) throws IOException {
        ModelParams param = ModelParams.DEFAULT;

        ByteReader reader = new ByteReader(input);
        byte[] magic = reader.readFourBytes();
        byte[] versionRaw = reader.readFourBytes();
        float baseScore;
        int version;

        String intro;

        // Signature layout: the second four bytes are the base score as a little-endian float, and
        // the feature count follows as a little-endian int.
        if (magic[0] == 98 && magic[1] == 105 && magic[2] == 110 && magic[3] == 102) {
            baseScore = ByteBuffer.wrap(versionRaw).order(java.nio.ByteOrder.LITTLE_ENDIAN).getFloat();
            version = reader.readLittleEndianInt();
        } else {
            intro = null;
            // A recognized intro needs matching bytes spread across both four-byte groups; it is
            // labelled either classification or regression.
            if (magic[0] == 0 && magic[1] == 5 && magic[2] == 95) {
                if (magic[3] == 99 && versionRaw[0] == 108 && versionRaw[1] == 115 && versionRaw[2] == 95) {
                    intro = "_cls_";
                } else if (magic[3] == 114 && versionRaw[0] == 101 && versionRaw[1] == 103 && versionRaw[2] == 95) {
                    intro = "_reg_";
                }
            }

            // Plain layout: the first eight bytes themselves are the base score and the feature
            // count. A count that reads negative as a signed int is rejected with IOException.
            if (intro == null) {
                baseScore = ByteBuffer.wrap(magic).order(java.nio.ByteOrder.LITTLE_ENDIAN).getFloat();
                version = ByteBuffer.wrap(versionRaw).order(java.nio.ByteOrder.LITTLE_ENDIAN).getInt();
                if (version < 0) {
                    throw new IOException("Cannot treat as unsigned int (overflow): " + version);
                }
            } else {
                // The extra length is the last intro byte shifted up by 8 plus one byte read
                // straight from the input, e.g. bytes 1 and 4 skip 260 bytes. A ModelSection is
                // then read and discarded to advance past that section.
                int extraIntrosLength = versionRaw[3] << 8;
                reader.skip(input.read() + extraIntrosLength);
                new ModelSection(intro, reader);
                baseScore = reader.readLittleEndianFloat();
                version = reader.readLittleEndianInt();
            }
        }


        // The value held in version is passed on as the feature count.
        header = new ModelHeader(baseScore, version, reader);
        objectiveName = reader.readString();
        boosterName = reader.readString();
        objective = null;
        objective = ObjectiveFunction.fromName(objectiveName);
        objective = ObjectiveFunction.fromName(objectiveName);

        GradientBooster booster;
        // Only three booster names are accepted; anything else aborts the load with
        // IllegalArgumentException.
        if ("gbtree".equals(boosterName)) {
            booster = new GBTree();
        } else if ("gblinear".equals(boosterName)) {
            booster = new GBLinear();
        } else if ("dart".equals(boosterName)) {
            booster = new DartBooster();
        } else {
            throw new IllegalArgumentException(boosterName + " is not supported model.");
        }

        this.booster = booster;
        // A group count of 0 is treated as a single output group.
        booster.numOutputGroup = this.header.numGroups == 0 ? 1 : this.header.numGroups;
        booster.numFeature = this.header.numFeature;
        // Any nonzero header flag is passed as true.
        booster.loadModel(param, reader, this.header.flag != 0);

        // A transformType of 1 or more runs the raw score through the objective's transform;
        // otherwise the raw score is kept.
        if (this.header.transformType >= 1) {
            this.baseScore = this.objective.transform(this.header.rawBaseScore);
        } else {
            this.baseScore = this.header.rawBaseScore;
        }
    }

    public static final class ModelHeader implements Serializable {
        public final float rawBaseScore;

        public final int numFeature;

        public final int numGroups;

        public final int flag;

        public final int transformType;

        /**
         * After the two values already read, it consumes in order: group count, flag, an ignored
         * int, transformType (little-endian), another ignored little-endian int, then 27 reserved
         * entries via skipReserved.
         */
        public ModelHeader(float rawBaseScore, int numFeature, ByteReader reader) throws IOException {
            this.rawBaseScore = rawBaseScore;
            this.numFeature = numFeature;
            numGroups = reader.readInt();
            flag = reader.readInt();
            reader.readInt();
            transformType = reader.readLittleEndianInt();
            reader.readLittleEndianInt();
            reader.skipReserved(27);
        }
    }
}

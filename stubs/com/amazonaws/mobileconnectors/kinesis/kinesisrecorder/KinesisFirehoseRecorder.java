// Stand-in for the AWS Kinesis Firehose recorder (aws-android-sdk-kinesis, not served by Maven Central): only the members this app calls.
package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Regions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the saved records in memory; submitAllRecords hands them to no server and drops them.
 */
public class KinesisFirehoseRecorder {
    private final File directory;
    private final Regions region;
    private final AWSCredentialsProvider credentialsProvider;
    private final List<String> records = new ArrayList<>();

    public KinesisFirehoseRecorder(File directory, Regions region, AWSCredentialsProvider credentialsProvider) {
        this.directory = directory;
        this.region = region;
        this.credentialsProvider = credentialsProvider;
    }

    /** Queues one record for the given delivery stream. */
    public synchronized void saveRecord(String data, String streamName) {
        records.add(streamName + "\t" + data);
    }

    /** Sends the queued records; this stand-in has no stream to send to, so they are dropped. */
    public synchronized void submitAllRecords() {
        records.clear();
    }
}

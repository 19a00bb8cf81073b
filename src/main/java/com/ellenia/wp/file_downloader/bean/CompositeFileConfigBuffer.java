package com.ellenia.wp.file_downloader.bean;

import com.ellenia.wp.file_downloader.db.FileConfigBuffer;

import java.util.List;

/**
 * Files to download split by urgency: the urgent ones start at once, the normal ones wait.
 */
public class CompositeFileConfigBuffer {
    public List<FileConfigBuffer> urgentList;
    public List<FileConfigBuffer> normalList;
}

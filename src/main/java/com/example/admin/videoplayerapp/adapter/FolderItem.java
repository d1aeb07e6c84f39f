/*
 * A folder's display name and its full directory path, which ListActivity compares with each video
 * file's parent directory.
 */
package com.example.admin.videoplayerapp.adapter;

public class FolderItem {

    private String name;
    private String path;

    public FolderItem(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}

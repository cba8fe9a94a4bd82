/*
 * Stand-in for the okhttputils library's POST builder: a form, or multipart form data with files.
 */
package com.zhy.http.okhttp.builder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    private final List<String> fileNames = new ArrayList<>();
    private final List<File> files = new ArrayList<>();

    /**
     * The filename argument is dropped here, and request() names each part after the file itself,
     * where okhttputils sends the given filename.
     */
    public PostFormBuilder addFile(String name, String filename, File file) {
        fileNames.add(name);
        files.add(file);
        return this;
    }

    /**
     * Each File of the list as a part named "file".
     */
    public PostFormBuilder addFiles(List files) {
        for (Object file : files) {
            addFile("file", ((File) file).getName(), (File) file);
        }
        return this;
    }

    @Override
    protected Request.Builder request() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : params.entrySet()) {
                multipart.addFormDataPart(param.getKey(), param.getValue());
            }
            for (int i = 0; i < files.size(); i++) {
                // Every file part goes out as application/octet-stream in this stub, whereas
                // okhttputils guesses the content type from the file name.
                multipart.addFormDataPart(fileNames.get(i), files.get(i).getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), files.get(i)));
            }
            body = multipart.build();
        }
        return new Request.Builder().url(url).post(body);
    }
}

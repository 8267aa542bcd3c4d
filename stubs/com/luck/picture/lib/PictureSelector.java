package com.luck.picture.lib;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector v2 (com.luck.picture.lib), which no registry serves. It hands the
 * pick on to Android's own image picker intent; the chosen image comes back in the caller's
 * onActivityResult and obtainMultipleResult turns it into LocalMedia, cropped and compressed as
 * the last selection model asked.
 */
public final class PictureSelector {

    private final Fragment fragment;

    /** Options of the last forResult; the result intent of the system picker does not carry them. */
    static PictureSelectionModel lastModel;

    private PictureSelector(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(fragment, mimeType);
    }

    /** The picked images; empty when the result holds none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        PictureSelectionModel model = lastModel;
        for (Uri uri : uris) {
            LocalMedia media = new LocalMedia();
            if (model != null && model.crop) {
                Context context = model.fragment.getContext();
                if (context != null) {
                    media.setCutPath(model.cropToFile(context, uri));
                }
            }
            result.add(media);
        }
        return result;
    }
}

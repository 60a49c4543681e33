package com.elrenor.xxdd.module.member.activity;

import com.elrenor.xxdd.app.weidgt.image.BigImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * The type Book image callback.
 *
 */
class BookImageCallback implements SchoolClassDetailActivity.Callback {

	/**
	 * The Activity.
	 */
	final SchoolClassDetailActivity activity;

	/**
	 * Instantiates a new Book image callback.
	 *
	 * @param activity the activity
	 */
	BookImageCallback(SchoolClassDetailActivity activity) {
		// Shows a downloaded file in the activity's ivBook and clears the page loading state on
		// each outcome.
		this.activity = activity;
	}

	/**
	 * On success.
	 *
	 * @param file the file
	 */
	@Override
	public void onSuccess(File file) {
		try {
			activity.ivBook.load(new FileInputStream(file), new BigImageView.Callback() {
				@Override
				public void success() {
					file.exists();
					activity.hidePageLoading();
				}

				@Override
				public void error() {
					activity.hidePageLoading();
					// A file that fails to decode is deleted, so the next download fetches it
					// again instead of reusing the cached copy.
					file.delete();
				}
			});
		} catch (FileNotFoundException e) {
			activity.hidePageLoading();
			e.printStackTrace();
		}
	}

	/**
	 * On error.
	 */
	@Override
	public void onError() {
		activity.hidePageLoading();
	}
}

/*
 * Runs on a background thread, checks a remote version number against the one saved in the
 * "emoticonPackage" preferences, and when the remote one is higher downloads the paid and free
 * emoticon lists. Each icon image is fetched and written to storage through FileOperate, and the
 * icon names and links of each group are saved as "#"-joined strings. Whatever happens, it then
 * sends one empty message to the handler it was given, which the caller uses as its signal to read
 * the saved preferences.
 */
package com.lanlalin.coolsymbols.emoticonpackage.images43;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetNewEmoticonPackage extends Thread {
	Context context;
	Handler handler;
	final String emoticonVersionJson = "http://www.emoticon-host.example/json/emoticon_version";
	final String jsonUrl = "http://www.emoticon-host.example/json/download_emoticon";

	public GetNewEmoticonPackage(Context context, Handler handler) {
		super();
		this.context = context;
		this.handler = handler;
	}

	@Override
	public void run() {
		super.run();
		try {
			GetAdData getAdData = new GetAdData();
			// 保存资源表情内容
			SharedPreferences emoticonPackageInfo = context
					.getSharedPreferences("emoticonPackage",
							context.MODE_PRIVATE);
			// 保存图片到sd卡
			FileOperate fileOperate = new FileOperate(context);
			JSONObject emoticonVersionObj = new JSONObject(
					getAdData.download(emoticonVersionJson));// 最新版本,版本没有发生变化，不下载
			// A first run has no saved version, so the default of 0 lets any positive remote
			// version trigger a download.
			int emoticonVersion = emoticonVersionObj.getInt("version");
			int emoticonVersionInPhone = emoticonPackageInfo.getInt("version",
					0);// 首次运行时没有保存的版本，使用默认值0
			System.out.println("emoticonVersion--->" + emoticonVersion);
			// An equal or lower remote version skips all downloading, and the existing saved
			// strings are left as they are.
			if (emoticonVersion > emoticonVersionInPhone) {
				String downloadResult = getAdData.download(jsonUrl);
				JSONArray result = new JSONArray(downloadResult);
				for (int i = 0; i < result.length(); i++) {
					// Element 0 of the downloaded array holds the paid group and element 1 holds
					// the free group.
					JSONArray feeEmoticon = new JSONArray(result.get(0)
							.toString());
					JSONArray freeEmoticon = new JSONArray(result.get(1)
							.toString());

					if (feeEmoticon != null) {
						// 收费表情文件内容
						String[] feeIcon = new String[feeEmoticon.length()];
						String[] feeLink = new String[feeEmoticon.length()];
						String feeIconImageName = "";
						String feeLinkURL = "";
						for (int j = 0; j < feeEmoticon.length(); j++) {
							JSONObject feeEmoticonObj = new JSONObject(
									feeEmoticon.get(j).toString());
							feeIcon[j] = feeEmoticonObj.getString("icon");
							feeLink[j] = feeEmoticonObj.getString("link");
							Bitmap bitmap = getAdData.getHttpBitmap(feeIcon[j]);
							// The file name is the icon URL with the image host prefix removed,
							// and it is used both as the stored file name and as the saved key.
							String imageName = feeIcon[j].replaceAll(
									"http://www.emoticon-host.example/images/", "");
							fileOperate.writeImage(bitmap,
									fileOperate.parentDir + fileOperate.iconDir, imageName);
							// Builds the joined strings in step, so icons "a.png" and "b.png" with
							// links L1 and L2 give "a.png#b.png" and "L1#L2", and the same index
							// in each string refers to the same item.
							if (j == 0) {
								feeIconImageName = imageName;
								feeLinkURL = feeLink[0];
							} else {
								feeIconImageName += "#" + imageName;
								feeLinkURL += "#" + feeLink[j];
							}
						}

						SharedPreferences.Editor editor = emoticonPackageInfo
								.edit();
						editor.putString("feeIcon", feeIconImageName);
						editor.putString("feeLink", feeLinkURL);
						editor.commit();
					}
					if (freeEmoticon != null) {
						// 免费表情文件内容
						String[] freeIcon = new String[freeEmoticon.length()];
						String[] freeLink = new String[freeEmoticon.length()];
						String freeIconImageName = "";
						String freeLinkURL = "";
						for (int j = 0; j < freeEmoticon.length(); j++) {
							JSONObject freeEmoticonObj = new JSONObject(
									freeEmoticon.get(j).toString());
							freeIcon[j] = freeEmoticonObj.getString("icon");
							freeLink[j] = freeEmoticonObj.getString("link");
							Bitmap bitmap = getAdData.getHttpBitmap(freeIcon[j]);
							String imageName = freeIcon[j].replaceAll(
									"http://www.emoticon-host.example/images/", "");
							fileOperate.writeImage(bitmap,
									fileOperate.parentDir + fileOperate.iconDir, imageName);
							if (j == 0) {
								freeIconImageName = imageName;
								freeLinkURL = freeLink[0];
							} else {
								freeIconImageName += "#" + imageName;
								freeLinkURL += "#" + freeLink[j];
							}
						}

						SharedPreferences.Editor editor = emoticonPackageInfo
								.edit();
						editor.putString("freeIcon", freeIconImageName);
						editor.putString("freeLink", freeLinkURL);
						// The version is stored only in the free-group commit, so if an exception
						// stops the work before this point, the next run sees the old version and
						// downloads again.
						editor.putInt("version", emoticonVersion);
						editor.commit();
					}

				}

			}

		} catch (Exception e) {

		}
		// Any exception is caught above, so this message is always sent and the receiver runs
		// whether or not a download happened.
		Message msg = new Message();
		handler.sendMessage(msg);
	}

}

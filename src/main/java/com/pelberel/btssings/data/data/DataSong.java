/*
 * Represents one song or video: its index, play count, thumbnail, title, video id, registration
 * time, long flag, new flag and length. The length comes in two forms: during holds a
 * colon-separated length and duration an ISO 8601 string. getDurationTime fills during from
 * duration when during is missing, and getDurationSec turns during into seconds. parcingToJsonData
 * writes the fields out as a JSON object built by hand.
 */
package com.pelberel.btssings.data.data;

import android.text.TextUtils;

import com.pelberel.btssings.util.StringUtils;

import java.io.Serializable;

public class DataSong extends DataBase implements Serializable {
    private static final String TAG = DataSong.class.getSimpleName();
    protected int song_idx;
    protected int play_cnt;
    protected String thumbnail;
    protected String title;
    protected String videoid;

    protected String during;
    protected String duration;
    protected String long_yn;
    protected boolean is_new;
    protected long date_reg;

    /**
     * Cached length in seconds; -1 means not yet computed, and only a positive value is reused.
     */
    private int total_sec = -1;

    /**
     * The duration argument is stored in during, so the duration field stays null and such objects
     * rely on during alone; is_new starts false.
     */
    public DataSong(int song_idx, String thumbnail, String title, String videoid, int play_cnt, String duration) {
        this.song_idx = song_idx;
        this.thumbnail = thumbnail;
        this.title = title;
        this.videoid = videoid;
        this.play_cnt = play_cnt;
        this.during = duration;
        is_new = false;
    }

    public long getDate_reg() {
        return date_reg;
    }

    public int getDurationSec() {
        // Called first so that a song holding only the ISO duration gets during filled before it
        // is parsed.
        getDurationTime();

        if (during == null) {
            return 0;
        }
        // Only values above zero are cached, so a length of 0 is parsed again on every call.
        if (total_sec > 0) {
            return total_sec;
        }


        // Parts are read as seconds, minutes:seconds or hours:minutes:seconds, so "1:02:03" gives
        // 3600 + 120 + 3 = 3723. Any other part count gives 0, and non-numeric parts make parseInt
        // throw.
        String[] temp = during.split(":");
        switch (temp.length) {
            case 1:
                total_sec = Integer.parseInt(temp[0]);
                break;
            case 2:
                total_sec = Integer.parseInt(temp[0]) * 60 + Integer.parseInt(temp[1]);
                break;
            case 3:
                total_sec = Integer.parseInt(temp[0]) * 60 * 60 + Integer.parseInt(temp[1]) * 60 + Integer.parseInt(temp[2]);
                break;
            default:
               total_sec = 0;
                break;
        }
        return total_sec;
    }

    // builds "during" from an ISO 8601 duration such as PT1H2M3S when it is missing
    public String getDurationTime() {
        // Conversion runs only while during is null; once it is set, later calls go straight to
        // the formatting below.
        if (during == null) {
            // PT14S
            if (duration == null) {
                return "";
            }
            // For "PT1H2M3S" the text "1H2M3S" first gives the hour "1" and then "1:". Minutes
            // come from "2M3S" as "02" and seconds from "3S" as "03", so the result is "1:02:03"
            // with the hours left unpadded.
            String temp = duration.replace("PT", "");
            // 14S
            String[] temp2 = temp.split("H");

            StringBuilder stringBuilder = new StringBuilder();
            String tempo;
            String temp3 = "";

            if (temp.contains("H") && temp2.length > 0) {
                try {
                    stringBuilder.append(temp2[0]);
                } catch (Exception e) {
                    stringBuilder.append("00");
                }
                stringBuilder.append(":");
                // temp3 collects the units already read so they can be stripped off before the
                // next unit is split out.
                temp3 = temp2[0] + "H";
            }

            if (temp.contains("M")) {
                boolean isNo = true;
                String rest = temp;
                if (!TextUtils.isEmpty(temp3)) {
                    rest = temp.replace(temp3, "");
                    isNo = false;
                }
                temp2 = rest.split("M");
                try {
                    // A one-digit value gets a leading zero; a value of any other length is kept
                    // as it is.
                    tempo = temp2[0].length() == 2 ? "" : "0";
                    stringBuilder.append(tempo).append(temp2[0]);
                } catch (Exception e) {
                    stringBuilder.append("00");
                }
                temp3 = (isNo ? "" : temp3) + temp2[0] + "M";
            } else {
                // Missing minutes are written as "00", so "PT14S" becomes "00:14".
                stringBuilder.append("00");
            }

            stringBuilder.append(":");

            if (temp.contains("S")) {
                if (!TextUtils.isEmpty(temp3)) {
                    temp = temp.replace(temp3, "");
                }
                temp2 = temp.split("S");
                try {
                    tempo = temp2[0].length() == 2 ? "" : "0";
                    stringBuilder.append(tempo).append(temp2[0]);
                } catch (Exception e) {
                    stringBuilder.append("00");
                }
            } else {
                stringBuilder.append("00");
            }

            during = stringBuilder.toString();
        }

            // One part is taken as seconds and prefixed with "00:". Two or three parts are
            // returned as they are, and any other count gives an empty string.
            String[] temp = during.split(":");
            switch (temp.length) {
                case 1:
                    return "00:" + temp[0];
                case 2:
                    return temp[0] + ":" + temp[1];
                case 3:
                    return during;
                default:
                    return "";
            }
    }

    public String getDuring() {
        return StringUtils.nullToEmpty(during);
    }

    public String getLong_yn() {
        return StringUtils.nullToEmpty(long_yn);
    }

    public int getPlay_cnt() {
        return play_cnt;
    }

    public int getSong_idx() {
        return song_idx;
    }

    public String getThumbnail() {
        return StringUtils.nullToEmpty(thumbnail);
    }

    public String getTitle() {
        return StringUtils.nullToEmpty(title);
    }

    public String getVideoid() {
        return StringUtils.nullToEmpty(videoid);
    }

    public boolean isIs_new() {
        return is_new;
    }

    /**
     * Removes double quotes from the title so that it can sit inside a JSON string in
     * parcingToJsonData.
     */
    public String parcingTitle() {
        return title.replace("\"", "");
    }

    public String parcingToJsonData() {
        // Numbers are written bare, while strings, including is_new as "true" or "false", are
        // wrapped in quotes. The during value is written under the key "duration".
        StringBuffer sb = new StringBuffer();
        sb.append("{")
                .append("\"song_idx\":").append(this.song_idx).append(",")
                .append("\"thumbnail\":").append("\"").append(this.thumbnail).append("\"").append(",")
                .append("\"title\":").append("\"").append(parcingTitle()).append("\",")
                .append("\"videoid\":").append("\"").append(this.videoid).append("\"").append(",")
                .append("\"duration\":").append("\"").append(this.during).append("\"").append(",")
                .append("\"date_reg\":").append(this.date_reg).append(",")
                .append("\"long_yn\":").append("\"").append(this.long_yn).append("\"").append(",")
                .append("\"is_new\":").append("\"").append(this.is_new).append("\"").append(",")
                .append("\"play_cnt\":").append(this.play_cnt)
                .append("}");

        return sb.toString();
    }
}

/*
 * Collects saved error-report files from the report directory, keeps the valid ones and sorts
 * them. It then hands at most 1000 of them to f_2.l under the name "error_reports", together with
 * a callback. The callback clears those same reports only when the response's JSON carries success
 * true, so unsent or rejected reports remain for a later call. saveReport builds and saves a new
 * report from a string and drops any failure silently.
 */
package app.errorreport;

import cb0.q_2;

import com.facebook.GraphRequest;
import com.facebook.i_2;
import com.facebook.l_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import l9.p0_2;

import n9.f_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pa0.w_2;

public final class ErrorReportSender {
    public static final ErrorReportSender instance;

    public static final void sendReportsIfEnabled() {
        if (i_2.k()) {
            sendReports();
        }
    }

    /**
     * Returns an empty array when f_2.c() yields null, so callers can iterate without a null
     * check.
     */
    public static final File[] listReportFiles() {
        File reportDir = f_2.c();
        if (reportDir != null) {
            File[] listFiles = reportDir.listFiles(ErrorReportFilter.instance);
            q_2.g(listFiles, "reportDir.listFiles { di…OR_REPORT_PREFIX)))\n    }");
            return listFiles;
        }
        return new File[0];
    }

    /**
     * Any exception from building or saving the report is swallowed, so a failure to record an
     * error never reaches the caller.
     */
    public static final void saveReport(String str) {
        try {
            new ErrorReport(str).save();
        } catch (Exception unused) {
        }
    }

    public static final void sendReports() {
        if (p0_2.T()) {
            return;
        }
        File[] reportFiles = listReportFiles();
        ArrayList arrayList = new ArrayList();
        // Reports that fail isValid are skipped, so only valid ones are sorted and sent.
        for (File reportFile : reportFiles) {
            ErrorReport errorReport = new ErrorReport(reportFile);
            if (errorReport.isValid()) {
                arrayList.add(errorReport);
            }
        }
        // Sorting with ErrorReport.compareTo decides which reports fall inside the 1000 cap below.
        w_2.x(arrayList, ErrorReportComparator.instance);
        JSONArray jsonArray = new JSONArray();
        int i = 0;
        // Caps the batch at 1000; with 1500 valid reports, indices 0 to 999 go into the array and
        // the other 500 are left for a later call.
        while (i < arrayList.size() && i < 1000) {
            jsonArray.put(arrayList.get(i));
            i++;
        }
        f_2.l("error_reports", jsonArray, new GraphRequest.b_2() {
            @Override
            public final void a(l_2 response) {
                q_2.h(response, "response");
                try {
                    if (response.b() == null) {
                        JSONObject jsonObject = response.d();
                        // Reports are cleared only after the server confirms receipt.
                        if (jsonObject != null && jsonObject.getBoolean("success")) {
                            // Uses the same min(size, 1000) bound as the loop that filled
                            // jsonArray, so exactly the sent reports are cleared; with 1500
                            // reports only the first 1000 are.
                            Iterator iterator = arrayList.subList(0, Math.min(arrayList.size(), 1000)).iterator();
                            while (iterator.hasNext()) {
                                ((ErrorReport) iterator.next()).clear();
                            }
                        }
                    }
                } catch (JSONException unused) {
                }
            }
        });
    }

    static {
        instance = new ErrorReportSender();
    }
}

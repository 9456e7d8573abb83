/*
 * Keeps one process-wide login state in static fields and obtains it through login(), which
 * returns a Task. login succeeds at once when already logged in. It fails when setAppContext was
 * not called first or when an earlier attempt was marked as wrong information. Otherwise it asks
 * AppApiLogin for a credential and stores the account id and token it returns. Instances carry no
 * state of their own: parceling writes the statics, and unparceling overwrites them.
 */
package io.privobex.android.sdk.authentication.credential;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import login.AppApiLogin;

import io.privobex.android.sdk.authentication.internal.AppApiEndpoint;

public final class Credential
    implements Parcelable
{
    public static final Parcelable.Creator<Credential> CREATOR = new Parcelable.Creator<Credential>()
    {
        @Override
        public Credential createFromParcel(Parcel parcel)
        {
            return new Credential(parcel);
        }
        
        @Override
        public Credential[] newArray(int size)
        {
            return new Credential[size];
        }
    };
    /**
     * These are static, so every instance and the parcel constructor share them.
     */
    public static String accountId;
    public static Context appContext;
    public static boolean loggedIn;
    public static boolean wrongInformation;
    public static String token;

    public Credential() {}
    
    /**
     * Reads in the order writeToParcel writes: token, logged-in byte, account id,
     * wrong-information byte. Any nonzero byte reads as true, and the values replace the
     * process-wide ones.
     */
    public Credential(Parcel parcel) {
        token = parcel.readString();
        boolean flag;
        if(parcel.readByte() != 0) {
            flag = true;
        } else {
            flag = false;
        }
        loggedIn = flag;
        accountId = parcel.readString();
        boolean flag1;
        if (parcel.readByte() != 0)
        {
            flag1 = true;
        } else
        {
            flag1 = false;
        }
        wrongInformation = flag1;
    }
    
    /**
     * Each setter returns the value it was given.
     */
    public static String setAccountId(String accountId) {
        Credential.accountId = accountId;
        return accountId;
    }

    public static boolean setLoggedIn(boolean loggedIn) {
        Credential.loggedIn = loggedIn;
        return loggedIn;
    }

    public static String setToken(String token) {
        Credential.token = token;
        return token;
    }

    public static boolean setWrongInformation(boolean wrongInformation) {
        Credential.wrongInformation = wrongInformation;
        return wrongInformation;
    }

    public static String getAccountId() {
        return accountId;
    }

    public static Context getAppContext()
    {
        return appContext;
    }

    public static String getToken()
    {
        return token;
    }

    public static boolean isLoggedIn()
    {
        return loggedIn;
    }

    public static void setAppContext(Context appContext) {
        Credential.appContext = appContext;
    }

    public static Task<Void> login()
    {
        final TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<Void>();
        // When already logged in, the returned task is complete and no request is made.
        if(isLoggedIn()) {
            taskCompletionSource.setResult(null);
            return taskCompletionSource.getTask();
        }

        Context context = getAppContext();
        // Without an app context no request can be built, so the task fails with
        // IllegalStateException.
        if(context == null) {
            taskCompletionSource.setException(new IllegalStateException());
            return taskCompletionSource.getTask();
        }

        // a previous login was rejected for wrong information; fail without retrying
        if (wrongInformation) {
            Exception exception = new CredentialFailException.WrongInformationException();
            exception.toString();
            taskCompletionSource.setException(exception);
            return taskCompletionSource.getTask();
        }

        // The continuation builds a new task from the request's outcome, and that task becomes the
        // result of login.
        return new AppApiLogin(context).requestCredential().continueWithTask(new Continuation<AppApiEndpoint.Response, Task<Void>>() {

            @Override
            public Task<Void> then(Task<AppApiEndpoint.Response> task)
                    throws Exception {
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                // On success all three fields are stored before the task completes, so isLoggedIn
                // is already true when the task's listeners run.
                if (task.isSuccessful()) {
                    AppApiEndpoint.Response response = task.getResult();
                    setAccountId(response.account_id);
                    setToken(response.token);
                    setLoggedIn(true);
                    taskCompletionSource.setResult(null);
                } else if (task.getException() != null) {
                    task.getException().toString();
                    taskCompletionSource.setException(task.getException());
                    // Only this exception type sets the flag, and after that later login calls
                    // make no request until setWrongInformation(false).
                    if (task.getException() instanceof CredentialFailException.WrongInformationException) {
                        setWrongInformation(true);
                    }
                }
                return taskCompletionSource.getTask();
            }
        });
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // The flags parameter is reused as scratch for each boolean byte: loggedIn true with
        // wrongInformation false writes 1, then 0.
        int flag = 1;
        parcel.writeString(token);
        if (loggedIn)
        {
            flags = 1;
        } else
        {
            flags = 0;
        }
        parcel.writeByte((byte)flags);
        parcel.writeString(accountId);
        if (wrongInformation)
        {
            flags = flag;
        } else
        {
            flags = 0;
        }
        parcel.writeByte((byte)flags);
    }
}

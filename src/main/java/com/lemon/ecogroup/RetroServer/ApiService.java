/*
 * Declares the web API as a Retrofit interface; each method returns an unsent Call that the
 * screens enqueue, getting the answer on the main thread, and the tests execute synchronously.
 * Login posts a form with the code and password, the Get methods with a filter send it as a query
 * parameter, and the @Body methods send their model as JSON through Gson. The String answers
 * arrive as plain text because RetroClient registers the scalars converter before Gson.
 */
package com.lemon.ecogroup.RetroServer;

import com.lemon.ecogroup.Model.DeviceDetails;
import com.lemon.ecogroup.Model.Emp;
import com.lemon.ecogroup.Model.EmpDetail;
import com.lemon.ecogroup.Model.EmpRegModel;
import com.lemon.ecogroup.Model.FingerMaster;
import com.lemon.ecogroup.Model.FingerMasterBody;
import com.lemon.ecogroup.Model.FpLogin;
import com.lemon.ecogroup.Model.LoginEmp;
import com.lemon.ecogroup.Model.RegisterDevice;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The company's web API. The filter texts are where clauses that the server runs on its employee
 * table; the String answers are "Y" on success and a message otherwise.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("Login")
    Call<List<LoginEmp>> Login(@Field("EMPCODE") String empCode, @Field("EMP_PASS") String password);

    @GET("GetEmpDetail")
    Call<List<EmpDetail>> GetEmpDetail(@Query("filter") String filter);

    @GET("GetEmp")
    Call<List<Emp>> GetEmp(@Query("filter") String filter);

    @GET("GetRegDetail")
    Call<List<FpLogin>> GetRegDetail(@Query("filter") String filter);

    @POST("GetFingerType")
    Call<List<FingerMaster>> GetFingerType(@Body FingerMasterBody body);

    @POST("UpdFingRegi")
    Call<String> UpdFingRegi(@Body EmpRegModel model);

    @POST("RegisterDevices")
    Call<String> RegisterDevices(@Body RegisterDevice device);

    @POST("UpdateRegisterDevices")
    Call<String> UpdateRegisterDevices(@Body RegisterDevice device);

    @GET("GetRegisteredDevices")
    Call<List<DeviceDetails>> GetRegisteredDevices();
}

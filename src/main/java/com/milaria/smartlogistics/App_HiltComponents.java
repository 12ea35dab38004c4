/*
 * Defines the Dagger component tree that Hilt uses to inject the app's Android entry points and
 * view models, from one application-wide root down to per-view scopes. SingletonC is the root.
 * Each builder module makes one subcomponent a child of the component that installs it, which
 * gives the chain SingletonC → ActivityRetainedC → ActivityC → FragmentC → ViewWithFragmentC, with
 * ServiceC under SingletonC, ViewModelC under ActivityRetainedC and ViewC under ActivityC. A child
 * can use every binding of its ancestors, so bindings from the root modules reach every screen.
 * Hilt's component managers get each child's builder through an entry-point interface on the
 * parent, so a parent must exist before its children, and a scoped instance lives only as long as
 * its component.
 */
package com.milaria.smartlogistics;

import com.milaria.smartlogistics.data.source.local.RoomModel;
import com.milaria.smartlogistics.network.NetworkModule;
import com.milaria.smartlogistics.network.download.DownloadScope;
import com.milaria.smartlogistics.ui.activity.AboutUsActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.AdminAutopilotActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.AuthAddActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.AuthDetailActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.AutopilotActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.BindUserActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.ChangeMobileActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.ChangeUsernameActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.CloudClassroomActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.CloudClassroomDetailsActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.DrivingBehaviorAnalysisActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.DrivingBehaviorAnalysisJourneyActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.DrivingBehaviorAnalysisTrackActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.DrivingTrackActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.FaultCodeDetailsActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.FaultCodeQueryActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.ForgetPasswordActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.KnowledgeActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.KnowledgeDetailsActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.LoginActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.MainActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.MessageCenterActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.OTAUpgradeActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.OperationOverviewActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.OrderDetailsActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.PINSetActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.PdfActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.RemoteControlRecordActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.ResetPasswordActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.ServiceStationAndDistributorActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.SettingActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.SplashActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.TSPAddVehicleActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.TSPVehicleConditionActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.TSPVehicleDetailActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.TSPVehicleDiagnosisActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.TSPVehicleDiagnosisDetailActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.TSPVehicleLocationActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.TSPVehicleManagerActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.TSPVehicleOwnedTeamActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.TSPVehicleTeamMapActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.TspVehicleTeamManagerActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.VehicleAlarmActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.VehicleAuthActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.VehicleBindingEnterpriseSubmitInfoActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.VehicleBindingEnterpriseUploadInfoActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.VehicleBindingPersonSubmitInfoActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.VehicleBindingPersonUploadInfoActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.VehicleBindingTypeActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.VehicleManagerActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.activity.VideoActivity_GeneratedInjector;
import com.milaria.smartlogistics.ui.fragment.AdminHomeFragment_GeneratedInjector;
import com.milaria.smartlogistics.ui.fragment.AfterSalesFragment_GeneratedInjector;
import com.milaria.smartlogistics.ui.fragment.CreateVehicleTeamFragment_GeneratedInjector;
import com.milaria.smartlogistics.ui.fragment.DistributorFragment_GeneratedInjector;
import com.milaria.smartlogistics.ui.fragment.DrivingBehaviorAnalysisFragment_GeneratedInjector;
import com.milaria.smartlogistics.ui.fragment.EditPlateNumberFragment_GeneratedInjector;
import com.milaria.smartlogistics.ui.fragment.GeneralHomeFragment_GeneratedInjector;
import com.milaria.smartlogistics.ui.fragment.HiringVehicleRecordFragment_GeneratedInjector;
import com.milaria.smartlogistics.ui.fragment.MineFragment_GeneratedInjector;
import com.milaria.smartlogistics.ui.fragment.OperateVehicleRecordFragment_GeneratedInjector;
import com.milaria.smartlogistics.ui.fragment.OperationOverviewFragment_GeneratedInjector;
import com.milaria.smartlogistics.ui.fragment.OrganizationVehicleTeamFragment_GeneratedInjector;
import com.milaria.smartlogistics.ui.fragment.PasswordLoginFragment_GeneratedInjector;
import com.milaria.smartlogistics.ui.fragment.SMSLoginFragment_GeneratedInjector;
import com.milaria.smartlogistics.ui.fragment.SafeCodeCheckFragment_GeneratedInjector;
import com.milaria.smartlogistics.ui.fragment.ServiceStationFragment_GeneratedInjector;
import com.milaria.smartlogistics.ui.fragment.TSPHomeFragment_GeneratedInjector;
import com.milaria.smartlogistics.ui.fragment.TSPPotentialUserFragment_GeneratedInjector;
import com.milaria.smartlogistics.ui.fragment.TSPVehicleListFragment_GeneratedInjector;
import com.milaria.smartlogistics.ui.fragment.TSPVehicleOwnerHomeFragment_GeneratedInjector;
import com.milaria.smartlogistics.ui.fragment.TSPVehicleTeamListFragment_GeneratedInjector;
import com.milaria.smartlogistics.ui.fragment.VehicleInfoDialogFragment_GeneratedInjector;
import com.milaria.smartlogistics.viewmodel.AboutUsViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.AdminAutopilotViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.AdminHomeViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.AfterSalesViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.AuthAddViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.AuthDetailViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.AutopilotViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.BindUserViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.ChangeMobileViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.ChangeUsernameViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.CloudClassroomDetailsViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.CloudClassroomViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.CreateVehicleTeamViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.DistributorViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.DrivingBehaviorAnalysisCountViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.DrivingBehaviorAnalysisJourneyViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.DrivingBehaviorAnalysisTrackViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.DrivingBehaviorAnalysisViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.DrivingTrackViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.EditPlateNumViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.FaultCodeDetailsViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.FaultCodeQueryViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.ForgetPasswordViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.GeneralHomeViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.KnowledgeDetailsViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.KnowledgeViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.LoginViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.MainViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.MessageCenterViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.MineViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.OTAUpgradeViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.OperationViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.OrderDetailViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.OrganizationVehicleTeamViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.PINSetViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.PdfViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.RemoteControlRecordViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.ResetPasswordViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.SafeCodeCheckViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.ServiceStationAndDistributorViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.ServiceStationViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.SettingViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.SplashViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.TSPAddVehicleViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.TSPHomeViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.TSPPotentialUserViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.TSPVehicleAuthViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.TSPVehicleConditionViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.TSPVehicleDetailViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.TSPVehicleDiagnosisViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.TSPVehicleListViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.TSPVehicleOwnedTeamViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.TSPVehicleTeamListViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.TSPVehicleTeamManagerViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.TSPVehicleTeamMapViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.TspVehicleLocationViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.TspVehicleOwnerHomeViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.VehicleAlarmViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.VehicleBindingEnterpriseSubmitInfoVM_HiltModules;
import com.milaria.smartlogistics.viewmodel.VehicleBindingEnterpriseUploadInfoVM_HiltModules;
import com.milaria.smartlogistics.viewmodel.VehicleBindingPersonSubmitInfoVM_HiltModules;
import com.milaria.smartlogistics.viewmodel.VehicleBindingPersonUploadInfoVM_HiltModules;
import com.milaria.smartlogistics.viewmodel.VehicleBindingTypeVM_HiltModules;
import com.milaria.smartlogistics.viewmodel.VehicleManagerViewModel_HiltModules;
import com.milaria.smartlogistics.viewmodel.VideoViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Acts only as a namespace for the nested components and builder modules. Dagger reads the
 * annotations on the nested types, and the outer class holds no state and exposes no methods of
 * its own.
 */
public final class App_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated, because only its nested
   * types are meant to be used.
   */
  private App_HiltComponents() {
  }

  @Subcomponent(
      modules = {
          AboutUsViewModel_HiltModules.BindsModule.class,
          AdminAutopilotViewModel_HiltModules.BindsModule.class,
          AdminHomeViewModel_HiltModules.BindsModule.class,
          AfterSalesViewModel_HiltModules.BindsModule.class,
          AuthAddViewModel_HiltModules.BindsModule.class,
          AuthDetailViewModel_HiltModules.BindsModule.class,
          AutopilotViewModel_HiltModules.BindsModule.class,
          BindUserViewModel_HiltModules.BindsModule.class,
          ChangeMobileViewModel_HiltModules.BindsModule.class,
          ChangeUsernameViewModel_HiltModules.BindsModule.class,
          CloudClassroomDetailsViewModel_HiltModules.BindsModule.class,
          CloudClassroomViewModel_HiltModules.BindsModule.class,
          CreateVehicleTeamViewModel_HiltModules.BindsModule.class,
          DistributorViewModel_HiltModules.BindsModule.class,
          DrivingBehaviorAnalysisCountViewModel_HiltModules.BindsModule.class,
          DrivingBehaviorAnalysisJourneyViewModel_HiltModules.BindsModule.class,
          DrivingBehaviorAnalysisTrackViewModel_HiltModules.BindsModule.class,
          DrivingBehaviorAnalysisViewModel_HiltModules.BindsModule.class,
          DrivingTrackViewModel_HiltModules.BindsModule.class,
          EditPlateNumViewModel_HiltModules.BindsModule.class,
          FaultCodeDetailsViewModel_HiltModules.BindsModule.class,
          FaultCodeQueryViewModel_HiltModules.BindsModule.class,
          ForgetPasswordViewModel_HiltModules.BindsModule.class,
          GeneralHomeViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          KnowledgeDetailsViewModel_HiltModules.BindsModule.class,
          KnowledgeViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MessageCenterViewModel_HiltModules.BindsModule.class,
          MineViewModel_HiltModules.BindsModule.class,
          OTAUpgradeViewModel_HiltModules.BindsModule.class,
          OperationViewModel_HiltModules.BindsModule.class,
          OrderDetailViewModel_HiltModules.BindsModule.class,
          OrganizationVehicleTeamViewModel_HiltModules.BindsModule.class,
          PINSetViewModel_HiltModules.BindsModule.class,
          PdfViewModel_HiltModules.BindsModule.class,
          RemoteControlRecordViewModel_HiltModules.BindsModule.class,
          ResetPasswordViewModel_HiltModules.BindsModule.class,
          SafeCodeCheckViewModel_HiltModules.BindsModule.class,
          ServiceStationAndDistributorViewModel_HiltModules.BindsModule.class,
          ServiceStationViewModel_HiltModules.BindsModule.class,
          SettingViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          TSPAddVehicleViewModel_HiltModules.BindsModule.class,
          TSPHomeViewModel_HiltModules.BindsModule.class,
          TSPPotentialUserViewModel_HiltModules.BindsModule.class,
          TSPVehicleAuthViewModel_HiltModules.BindsModule.class,
          TSPVehicleConditionViewModel_HiltModules.BindsModule.class,
          TSPVehicleDetailViewModel_HiltModules.BindsModule.class,
          TSPVehicleDiagnosisViewModel_HiltModules.BindsModule.class,
          TSPVehicleListViewModel_HiltModules.BindsModule.class,
          TSPVehicleOwnedTeamViewModel_HiltModules.BindsModule.class,
          TSPVehicleTeamListViewModel_HiltModules.BindsModule.class,
          TSPVehicleTeamManagerViewModel_HiltModules.BindsModule.class,
          TSPVehicleTeamMapViewModel_HiltModules.BindsModule.class,
          TspVehicleLocationViewModel_HiltModules.BindsModule.class,
          TspVehicleOwnerHomeViewModel_HiltModules.BindsModule.class,
          VehicleAlarmViewModel_HiltModules.BindsModule.class,
          VehicleBindingEnterpriseSubmitInfoVM_HiltModules.BindsModule.class,
          VehicleBindingEnterpriseUploadInfoVM_HiltModules.BindsModule.class,
          VehicleBindingPersonSubmitInfoVM_HiltModules.BindsModule.class,
          VehicleBindingPersonUploadInfoVM_HiltModules.BindsModule.class,
          VehicleBindingTypeVM_HiltModules.BindsModule.class,
          VehicleManagerViewModel_HiltModules.BindsModule.class,
          VideoViewModel_HiltModules.BindsModule.class
      }
  )
  @dagger.hilt.android.scopes.ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // The caller reaches this builder through the ViewModelComponentBuilder type and uses the
    // inherited methods to pass per-view-model inputs, such as the SavedStateHandle, before
    // calling build. That way each ViewModelC is tied to the state of the view model it creates.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent
  @dagger.hilt.android.scopes.ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ViewComponentManager gets this builder through ActivityC's ViewComponentBuilderEntryPoint,
     * under the generic ViewComponentBuilder type bound in ViewCBuilderModule. It supplies the
     * View before build, so each injected view gets its own ViewC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AboutUsViewModel_HiltModules.KeyModule.class,
          AdminAutopilotViewModel_HiltModules.KeyModule.class,
          AdminHomeViewModel_HiltModules.KeyModule.class,
          AfterSalesViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AuthAddViewModel_HiltModules.KeyModule.class,
          AuthDetailViewModel_HiltModules.KeyModule.class,
          AutopilotViewModel_HiltModules.KeyModule.class,
          BindUserViewModel_HiltModules.KeyModule.class,
          ChangeMobileViewModel_HiltModules.KeyModule.class,
          ChangeUsernameViewModel_HiltModules.KeyModule.class,
          CloudClassroomDetailsViewModel_HiltModules.KeyModule.class,
          CloudClassroomViewModel_HiltModules.KeyModule.class,
          CreateVehicleTeamViewModel_HiltModules.KeyModule.class,
          DistributorViewModel_HiltModules.KeyModule.class,
          DrivingBehaviorAnalysisCountViewModel_HiltModules.KeyModule.class,
          DrivingBehaviorAnalysisJourneyViewModel_HiltModules.KeyModule.class,
          DrivingBehaviorAnalysisTrackViewModel_HiltModules.KeyModule.class,
          DrivingBehaviorAnalysisViewModel_HiltModules.KeyModule.class,
          DrivingTrackViewModel_HiltModules.KeyModule.class,
          EditPlateNumViewModel_HiltModules.KeyModule.class,
          FaultCodeDetailsViewModel_HiltModules.KeyModule.class,
          FaultCodeQueryViewModel_HiltModules.KeyModule.class,
          ForgetPasswordViewModel_HiltModules.KeyModule.class,
          GeneralHomeViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          KnowledgeDetailsViewModel_HiltModules.KeyModule.class,
          KnowledgeViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MessageCenterViewModel_HiltModules.KeyModule.class,
          MineViewModel_HiltModules.KeyModule.class,
          OTAUpgradeViewModel_HiltModules.KeyModule.class,
          OperationViewModel_HiltModules.KeyModule.class,
          OrderDetailViewModel_HiltModules.KeyModule.class,
          OrganizationVehicleTeamViewModel_HiltModules.KeyModule.class,
          PINSetViewModel_HiltModules.KeyModule.class,
          PdfViewModel_HiltModules.KeyModule.class,
          RemoteControlRecordViewModel_HiltModules.KeyModule.class,
          ResetPasswordViewModel_HiltModules.KeyModule.class,
          SafeCodeCheckViewModel_HiltModules.KeyModule.class,
          ServiceStationAndDistributorViewModel_HiltModules.KeyModule.class,
          ServiceStationViewModel_HiltModules.KeyModule.class,
          SettingViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          TSPAddVehicleViewModel_HiltModules.KeyModule.class,
          TSPHomeViewModel_HiltModules.KeyModule.class,
          TSPPotentialUserViewModel_HiltModules.KeyModule.class,
          TSPVehicleAuthViewModel_HiltModules.KeyModule.class,
          TSPVehicleConditionViewModel_HiltModules.KeyModule.class,
          TSPVehicleDetailViewModel_HiltModules.KeyModule.class,
          TSPVehicleDiagnosisViewModel_HiltModules.KeyModule.class,
          TSPVehicleListViewModel_HiltModules.KeyModule.class,
          TSPVehicleOwnedTeamViewModel_HiltModules.KeyModule.class,
          TSPVehicleTeamListViewModel_HiltModules.KeyModule.class,
          TSPVehicleTeamManagerViewModel_HiltModules.KeyModule.class,
          TSPVehicleTeamMapViewModel_HiltModules.KeyModule.class,
          TspVehicleLocationViewModel_HiltModules.KeyModule.class,
          TspVehicleOwnerHomeViewModel_HiltModules.KeyModule.class,
          VehicleAlarmViewModel_HiltModules.KeyModule.class,
          VehicleBindingEnterpriseSubmitInfoVM_HiltModules.KeyModule.class,
          VehicleBindingEnterpriseUploadInfoVM_HiltModules.KeyModule.class,
          VehicleBindingPersonSubmitInfoVM_HiltModules.KeyModule.class,
          VehicleBindingPersonUploadInfoVM_HiltModules.KeyModule.class,
          VehicleBindingTypeVM_HiltModules.KeyModule.class,
          VehicleManagerViewModel_HiltModules.KeyModule.class,
          VideoViewModel_HiltModules.KeyModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // ActivityRetainedComponentManager builds this component through SingletonC's builder entry
    // point. ActivityComponentManager then asks it, through ActivityComponentBuilderEntryPoint,
    // for the ActivityC builder, which is why an activity component cannot be made before its
    // retained parent. The lifecycle module and ActivityRetainedLifecycleEntryPoint expose the
    // retained lifecycle, which is notified when this component is cleared.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent
  @dagger.hilt.android.scopes.ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * ServiceComponentManager gets this builder through SingletonC's
     * ServiceComponentBuilderEntryPoint and passes the Service before build. Each service instance
     * gets its own ServiceC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          NetworkModule.class,
          RoomModel.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector, DownloadScope.CommonRepositoryProviderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  @Subcomponent
  @dagger.hilt.android.scopes.ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * ViewComponentManager gets this builder from FragmentC through
     * ViewWithFragmentComponentBuilderEntryPoint and supplies the View before build. The hosting
     * fragment's component must already exist.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * One FragmentC is built for each injected fragment. Every _GeneratedInjector interface it
   * implements adds an inject method for one fragment type, so a Hilt fragment injects only if its
   * injector is listed here. DefaultViewModelFactories.FragmentEntryPoint provides the default
   * ViewModelProvider factory, which sends the fragment's view model lookups through
   * HiltViewModelFactory.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @dagger.hilt.android.scopes.FragmentScoped
  public abstract static class FragmentC implements AdminHomeFragment_GeneratedInjector, AfterSalesFragment_GeneratedInjector, CreateVehicleTeamFragment_GeneratedInjector, DistributorFragment_GeneratedInjector, DrivingBehaviorAnalysisFragment_GeneratedInjector, EditPlateNumberFragment_GeneratedInjector, GeneralHomeFragment_GeneratedInjector, HiringVehicleRecordFragment_GeneratedInjector, MineFragment_GeneratedInjector, OperateVehicleRecordFragment_GeneratedInjector, OperationOverviewFragment_GeneratedInjector, OrganizationVehicleTeamFragment_GeneratedInjector, PasswordLoginFragment_GeneratedInjector, SMSLoginFragment_GeneratedInjector, SafeCodeCheckFragment_GeneratedInjector, ServiceStationFragment_GeneratedInjector, TSPHomeFragment_GeneratedInjector, TSPPotentialUserFragment_GeneratedInjector, TSPVehicleListFragment_GeneratedInjector, TSPVehicleOwnerHomeFragment_GeneratedInjector, TSPVehicleTeamListFragment_GeneratedInjector, VehicleInfoDialogFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * FragmentComponentManager gets this builder from the host activity's ActivityC, through
     * FragmentComponentBuilderEntryPoint, and passes the Fragment before build. A fragment can
     * only be injected while attached to an activity whose ActivityC exists.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * ActivityC gets bindings for the current Activity from HiltWrapper_ActivityModule, and the
   * pieces the default view model factory needs from
   * HiltWrapper_DefaultViewModelFactories_ActivityModule. Installing FragmentCBuilderModule and
   * ViewCBuilderModule makes FragmentC and ViewC its children. Each activity injector it
   * implements adds an inject method for one activity type. ActivityCreatorEntryPoint and
   * ActivityEntryPoint let HiltViewModelFactory reach the view model keys and the
   * ViewModelComponentBuilder inherited from ActivityRetainedC.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityScoped
  public abstract static class ActivityC implements AboutUsActivity_GeneratedInjector, AdminAutopilotActivity_GeneratedInjector, AuthAddActivity_GeneratedInjector, AuthDetailActivity_GeneratedInjector, AutopilotActivity_GeneratedInjector, BindUserActivity_GeneratedInjector, ChangeMobileActivity_GeneratedInjector, ChangeUsernameActivity_GeneratedInjector, CloudClassroomActivity_GeneratedInjector, CloudClassroomDetailsActivity_GeneratedInjector, DrivingBehaviorAnalysisActivity_GeneratedInjector, DrivingBehaviorAnalysisJourneyActivity_GeneratedInjector, DrivingBehaviorAnalysisTrackActivity_GeneratedInjector, DrivingTrackActivity_GeneratedInjector, FaultCodeDetailsActivity_GeneratedInjector, FaultCodeQueryActivity_GeneratedInjector, ForgetPasswordActivity_GeneratedInjector, KnowledgeActivity_GeneratedInjector, KnowledgeDetailsActivity_GeneratedInjector, LoginActivity_GeneratedInjector, MainActivity_GeneratedInjector, MessageCenterActivity_GeneratedInjector, OTAUpgradeActivity_GeneratedInjector, OperationOverviewActivity_GeneratedInjector, OrderDetailsActivity_GeneratedInjector, PINSetActivity_GeneratedInjector, PdfActivity_GeneratedInjector, RemoteControlRecordActivity_GeneratedInjector, ResetPasswordActivity_GeneratedInjector, ServiceStationAndDistributorActivity_GeneratedInjector, SettingActivity_GeneratedInjector, SplashActivity_GeneratedInjector, TSPAddVehicleActivity_GeneratedInjector, TSPVehicleConditionActivity_GeneratedInjector, TSPVehicleDetailActivity_GeneratedInjector, TSPVehicleDiagnosisActivity_GeneratedInjector, TSPVehicleDiagnosisDetailActivity_GeneratedInjector, TSPVehicleLocationActivity_GeneratedInjector, TSPVehicleManagerActivity_GeneratedInjector, TSPVehicleOwnedTeamActivity_GeneratedInjector, TSPVehicleTeamMapActivity_GeneratedInjector, TspVehicleTeamManagerActivity_GeneratedInjector, VehicleAlarmActivity_GeneratedInjector, VehicleAuthActivity_GeneratedInjector, VehicleBindingEnterpriseSubmitInfoActivity_GeneratedInjector, VehicleBindingEnterpriseUploadInfoActivity_GeneratedInjector, VehicleBindingPersonSubmitInfoActivity_GeneratedInjector, VehicleBindingPersonUploadInfoActivity_GeneratedInjector, VehicleBindingTypeActivity_GeneratedInjector, VehicleManagerActivity_GeneratedInjector, VideoActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // ActivityComponentManager builds one ActivityC per activity instance and passes the Activity
    // in. After a configuration change, a new ActivityC is built under the same surviving
    // ActivityRetainedC, so activity-scoped objects are recreated while retained ones are kept.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Installed in ActivityRetainedC, which is what makes ViewModelC a child of the retained
   * component rather than of ActivityC.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory asks for the generic ViewModelComponentBuilder, not for
     * ViewModelC.Builder. This alias makes that request resolve to ViewModelC's builder, and
     * without it the graph has no binding for that type.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each ViewC hangs off the activity graph and inherits its bindings.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Exposes ViewC.Builder as ViewComponentBuilder, the type that ViewComponentManager obtains
     * through ActivityC's entry point.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in SingletonC, so ActivityRetainedC is a direct child of the root and can see every
   * singleton binding.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Maps the generic ActivityRetainedComponentBuilder to ActivityRetainedC.Builder. SingletonC
     * returns it through its entry point when a retained component is first needed.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, which puts ServiceC directly under the root, beside ActivityRetainedC
   * and not beneath it.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Lets the ServiceComponentBuilder requested through SingletonC's entry point resolve to
     * ServiceC.Builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in FragmentC, not ActivityC. That placement is what gives fragment-hosted views
   * access to fragment-scoped bindings.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes ViewWithFragmentC.Builder under the generic ViewWithFragmentComponentBuilder type,
     * which FragmentC returns from its entry point.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so every FragmentC is created beneath the activity that hosts the
   * fragment.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Lets FragmentComponentManager's request for FragmentComponentBuilder, made through
     * ActivityC, resolve to FragmentC.Builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC sits beneath the retained scope and shares
   * its instances across recreations.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Maps the generic ActivityComponentBuilder to ActivityC.Builder. ActivityRetainedC hands it
     * out through ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }
}
